/*
 * Wires a NewsListViewHolder to the views of one inflated post row. The constructor looks up each
 * view by resource id inside the given source view and stores it in the matching holder field.
 * unbind later sets all of those fields back to null. Every lookup is required, so a layout
 * missing any of these ids fails when the binding is constructed rather than leaving a field null.
 * The binding holds the holder as its target until unbind, and unbind may be called only once.
 */
package com.cydevan.tianshuaicampus.mine.adapter;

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

public class HomePageAdapter$NewsListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set in the constructor and nulled by unbind, and its null value is
   * how unbind detects that the bindings were already cleared.
   */
  private HomePageAdapter.NewsListViewHolder target;

  @UiThread
  public HomePageAdapter$NewsListViewHolder_ViewBinding(HomePageAdapter.NewsListViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only labels the exception thrown when the id is absent or its view is
    // not of the requested class.
    target.mTvTimeMoon = Utils.findRequiredViewAsType(source, R.id.tv_time_moon, "field 'mTvTimeMoon'", TextView.class);
    target.mRivUserAvatar = Utils.findRequiredViewAsType(source, R.id.riv_user_avatar, "field 'mRivUserAvatar'", QMUIRadiusImageView.class);
    target.mIbEditMore = Utils.findRequiredViewAsType(source, R.id.ib_edit_more, "field 'mIbEditMore'", ImageButton.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContributeTitle = Utils.findRequiredViewAsType(source, R.id.tv_contribute_title, "field 'mTvContributeTitle'", TextView.class);
    target.mNineGridView = Utils.findRequiredViewAsType(source, R.id.nine_grid_view, "field 'mNineGridView'", NineGridView.class);
    target.mTvUserCampus = Utils.findRequiredViewAsType(source, R.id.tv_user_campus, "field 'mTvUserCampus'", TextView.class);
    target.mIbComment = Utils.findRequiredViewAsType(source, R.id.ib_comment, "field 'mIbComment'", ImageButton.class);
    target.mIbSupport = Utils.findRequiredViewAsType(source, R.id.ib_support, "field 'mIbSupport'", ImageButton.class);
    target.mTvSupportPeople = Utils.findRequiredViewAsType(source, R.id.tv_support_people, "field 'mTvSupportPeople'", TextView.class);
    target.mLlUserComment = Utils.findRequiredViewAsType(source, R.id.ll_user_comment, "field 'mLlUserComment'", LinearLayout.class);
    target.mTvMoreText = Utils.findRequiredViewAsType(source, R.id.tv_more_text, "field 'mTvMoreText'", TextView.class);
    target.mRlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'mRlUserInfo'", RelativeLayout.class);
    // These two are taken as plain View, so no class check is done for them.
    target.mViewLine = Utils.findRequiredView(source, R.id.v_10_line, "field 'mViewLine'");
    target.mViewLineBottom = Utils.findRequiredView(source, R.id.v_bottom_white, "field 'mViewLineBottom'");
    target.mTvMoreComment = Utils.findRequiredViewAsType(source, R.id.tv_more_comment, "field 'mTvMoreComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageAdapter.NewsListViewHolder target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding stops holding the holder even while those
    // resets run.
    this.target = null;

    // Dropping the view references lets the row's views be released while the holder object itself
    // stays alive.
    target.mTvTimeMoon = null;
    target.mRivUserAvatar = null;
    target.mIbEditMore = null;
    target.mTvUserName = null;
    target.mTvTime = null;
    target.mTvContributeTitle = null;
    target.mNineGridView = null;
    target.mTvUserCampus = null;
    target.mIbComment = null;
    target.mIbSupport = null;
    target.mTvSupportPeople = null;
    target.mLlUserComment = null;
    target.mTvMoreText = null;
    target.mRlUserInfo = null;
    target.mViewLine = null;
    target.mViewLineBottom = null;
    target.mTvMoreComment = null;
  }
}
