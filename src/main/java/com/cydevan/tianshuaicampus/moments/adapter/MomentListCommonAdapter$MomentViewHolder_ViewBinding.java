/*
 * Connects the views of one moment list row to the matching fields of
 * MomentListCommonAdapter.MomentViewHolder, and later detaches them. The constructor looks up each
 * view by its id inside the row view passed as source and assigns it, cast to the field's type.
 * The holder's constructor reaches this class through ButterKnife.bind, so the fields are filled
 * before setData or setListener touch them. unbind nulls the same fields and clears the stored
 * target, so it may be called only once.
 */
package com.cydevan.tianshuaicampus.moments.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;

@SuppressWarnings("unchecked")
public class MomentListCommonAdapter$MomentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MomentListCommonAdapter.MomentViewHolder target;

  @UiThread
  public MomentListCommonAdapter$MomentViewHolder_ViewBinding(MomentListCommonAdapter.MomentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in source. ButterKnife's Utils throws, using the quoted
    // field description, when a view is absent or has the wrong type, so the layout and the field
    // declarations must stay in step.
    target.mRivUserAvatar = Utils.findRequiredViewAsType(source, R.id.riv_user_avatar, "field 'mRivUserAvatar'", QMUIRadiusImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'mRlUserInfo'", RelativeLayout.class);
    target.mIbEditMore = Utils.findRequiredViewAsType(source, R.id.ib_edit_more, "field 'mIbEditMore'", ImageButton.class);
    target.mTvContributeTitle = Utils.findRequiredViewAsType(source, R.id.tv_contribute_title, "field 'mTvContributeTitle'", TextView.class);
    target.mTvMoreText = Utils.findRequiredViewAsType(source, R.id.tv_more_text, "field 'mTvMoreText'", TextView.class);
    target.mNineGridView = Utils.findRequiredViewAsType(source, R.id.nine_grid_view, "field 'mNineGridView'", NineGridView.class);
    target.mTvUserCampus = Utils.findRequiredViewAsType(source, R.id.tv_user_campus, "field 'mTvUserCampus'", TextView.class);
    target.mIbComment = Utils.findRequiredViewAsType(source, R.id.ib_comment, "field 'mIbComment'", ImageButton.class);
    target.mIbSupport = Utils.findRequiredViewAsType(source, R.id.ib_support, "field 'mIbSupport'", ImageButton.class);
    target.mTvSupportPeople = Utils.findRequiredViewAsType(source, R.id.tv_support_people, "field 'mTvSupportPeople'", TextView.class);
    target.mLlUserComment = Utils.findRequiredViewAsType(source, R.id.ll_user_comment, "field 'mLlUserComment'", LinearLayout.class);
    // These two fields are plain View, so no cast is needed and findRequiredView is enough.
    target.mViewLine = Utils.findRequiredView(source, R.id.v_10_line, "field 'mViewLine'");
    target.mViewLineBottom = Utils.findRequiredView(source, R.id.v_bottom_white, "field 'mViewLineBottom'");
    target.mTvMoreComment = Utils.findRequiredViewAsType(source, R.id.tv_more_comment, "field 'mTvMoreComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentListCommonAdapter.MomentViewHolder target = this.target;
    // A second call fails here instead of silently doing nothing, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRivUserAvatar = null;
    target.mTvUserName = null;
    target.mTvTime = null;
    target.mRlUserInfo = null;
    target.mIbEditMore = null;
    target.mTvContributeTitle = null;
    target.mTvMoreText = null;
    target.mNineGridView = null;
    target.mTvUserCampus = null;
    target.mIbComment = null;
    target.mIbSupport = null;
    target.mTvSupportPeople = null;
    target.mLlUserComment = null;
    target.mViewLine = null;
    target.mViewLineBottom = null;
    target.mTvMoreComment = null;
  }
}
