/*
 * Binds the event-details screen's views into the fields of EventDetailsActivity, and clears those
 * fields again when unbound. The one-argument constructor takes the activity's whole window as the
 * search root and passes it to the two-argument constructor, which looks up each id and casts the
 * result to the field's type. ButterKnife's Utils throws if a required id is absent or holds a
 * view of another type. unbind works once: it clears the stored target before nulling the fields,
 * so a second call fails.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;
import com.cydevan.tianshuaicampus.widget.ShowImageWebView;

public class EventDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private EventDetailsActivity target;

  @UiThread
  public EventDetailsActivity_ViewBinding(EventDetailsActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content
    // layout, toolbar included, is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDetailsActivity_ViewBinding(EventDetailsActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception message when the lookup fails.
    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mToolbarImageBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_image_btn, "field 'mToolbarImageBtn'", ImageButton.class);
    target.mIvEventCover = Utils.findRequiredViewAsType(source, R.id.iv_event_cover, "field 'mIvEventCover'", ImageView.class);
    target.mTvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'mTvEventTitle'", TextView.class);
    target.mTvBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_num, "field 'mTvBrowseNum'", TextView.class);
    target.mTvSupportNum = Utils.findRequiredViewAsType(source, R.id.tv_support_num, "field 'mTvSupportNum'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvBeforeTime = Utils.findRequiredViewAsType(source, R.id.tv_before_time, "field 'mTvBeforeTime'", TextView.class);
    target.mWvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", ShowImageWebView.class);
    target.mRivEventUserAvatar = Utils.findRequiredViewAsType(source, R.id.riv_event_user_avatar, "field 'mRivEventUserAvatar'", QMUIRadiusImageView.class);
    target.mTvEventUserName = Utils.findRequiredViewAsType(source, R.id.tv_event_user_name, "field 'mTvEventUserName'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mTvSignUpNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_num, "field 'mTvSignUpNum'", TextView.class);
    target.mTvSignUpAll = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_all, "field 'mTvSignUpAll'", TextView.class);
    target.mRvApplyMembers = Utils.findRequiredViewAsType(source, R.id.rv_apply_members, "field 'mRvApplyMembers'", RecyclerView.class);
    target.mRlSignUpPeople = Utils.findRequiredViewAsType(source, R.id.rl_sign_up_people, "field 'mRlSignUpPeople'", RelativeLayout.class);
    target.mRvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'mRvCommentList'", RecyclerView.class);
    target.mSrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSrlRefreshLayout'", SmartRefreshLayout.class);
    // Found as a plain View with no cast, so any view type may carry this id in the layout.
    target.mLoadingBackground = Utils.findRequiredView(source, R.id.loading_background, "field 'mLoadingBackground'");
    target.mTvDetailConsult = Utils.findRequiredViewAsType(source, R.id.tv_detail_consult, "field 'mTvDetailConsult'", TextView.class);
    target.mTvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
    // mTvSupport is looked up by the tv_comment id, not by an id matching its name, so changing
    // either id in the layout affects this field.
    target.mTvSupport = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvSupport'", TextView.class);
    target.mTvBtnApplyFor = Utils.findRequiredViewAsType(source, R.id.btn_apply_for, "field 'mTvBtnApplyFor'", TextView.class);
    target.mLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu, "field 'mLlBottomMenu'", LinearLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.cel_empty_layout, "field 'mEmptyLayout'", CustomEmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDetailsActivity target = this.target;
    // Reached on a second unbind because the target was already set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above catches any later call.
    this.target = null;

    // Dropping every view reference here leaves the activity holding no views from the unbound
    // layout.
    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mToolbarImageBtn = null;
    target.mIvEventCover = null;
    target.mTvEventTitle = null;
    target.mTvBrowseNum = null;
    target.mTvSupportNum = null;
    target.mTvAddress = null;
    target.mTvStartTime = null;
    target.mTvBeforeTime = null;
    target.mWvContent = null;
    target.mRivEventUserAvatar = null;
    target.mTvEventUserName = null;
    target.mTvFollow = null;
    target.mTvSignUpNum = null;
    target.mTvSignUpAll = null;
    target.mRvApplyMembers = null;
    target.mRlSignUpPeople = null;
    target.mRvCommentList = null;
    target.mSrlRefreshLayout = null;
    target.mLoadingBackground = null;
    target.mTvDetailConsult = null;
    target.mTvCollection = null;
    target.mTvSupport = null;
    target.mTvBtnApplyFor = null;
    target.mLlBottomMenu = null;
    target.mEmptyLayout = null;
  }
}
