/*
 * Binds the views of one moment list row to the holder's fields and clears them again. The
 * constructor looks up each view under the row's root by id, casts it to the field's type and
 * keeps the holder so that unbind can later null every field it set. unbind may run at most once
 * per binding.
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

/**
 * Created with a holder and its row view, and keeps the holder only until unbind.
 */
public class ThemeDetailCommonAdapter$MomentListViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private ThemeDetailCommonAdapter.MomentListViewHolder target;

  /**
   * Must run on the main thread. Each lookup throws IllegalStateException naming the field if the
   * id is absent from source or the view has another type, so a layout lacking any of these ids
   * fails here rather than at first use.
   */
  @UiThread
  public ThemeDetailCommonAdapter$MomentListViewHolder_ViewBinding(
      ThemeDetailCommonAdapter.MomentListViewHolder target, View source) {
    this.target = target;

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
    // These two divider views are kept as plain View, so only their presence is checked, not their
    // type.
    target.mViewLine = Utils.findRequiredView(source, R.id.v_10_line, "field 'mViewLine'");
    target.mViewLineBottom = Utils.findRequiredView(source, R.id.v_bottom_white, "field 'mViewLineBottom'");
    target.mTvMoreComment = Utils.findRequiredViewAsType(source, R.id.tv_more_comment, "field 'mTvMoreComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeDetailCommonAdapter.MomentListViewHolder target = this.target;
    // A second call reaches this check, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference means the holder no longer keeps the row's views alive after
    // unbinding.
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
