/*
 * Wires the views of a comment header row into a ReplyListAdapter.CommentInfoViewHolder: the
 * constructor looks up each view by id under the given root and stores it in the holder's fields,
 * and unbind clears those fields and the held target. Construction must come first, and unbind may
 * run only once.
 */
package com.cydevan.tianshuaicampus.moments.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;

public class ReplyListAdapter$CommentInfoViewHolder_ViewBinding implements Unbinder {
  private ReplyListAdapter.CommentInfoViewHolder target;

  @UiThread
  public ReplyListAdapter$CommentInfoViewHolder_ViewBinding(ReplyListAdapter.CommentInfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception whose message names the field if the id is absent under
    // source or the view is of another type, so the layout must contain all seven views.
    target.mRivCommentAvatar = Utils.findRequiredViewAsType(source, R.id.riv_comment_avatar, "field 'mRivCommentAvatar'", QMUIRadiusImageView.class);
    target.mTvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'mTvUserNickname'", TextView.class);
    target.mTvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'mTvCommentTime'", TextView.class);
    target.mTvUserCampus = Utils.findRequiredViewAsType(source, R.id.tv_user_campus, "field 'mTvUserCampus'", TextView.class);
    target.mRlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'mRlUserInfo'", RelativeLayout.class);
    target.mIbExpand = Utils.findRequiredViewAsType(source, R.id.ib_expand, "field 'mIbExpand'", ImageButton.class);
    target.mTvCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'mTvCommentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyListAdapter.CommentInfoViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRivCommentAvatar = null;
    target.mTvUserNickname = null;
    target.mTvCommentTime = null;
    target.mTvUserCampus = null;
    target.mRlUserInfo = null;
    target.mIbExpand = null;
    target.mTvCommentText = null;
  }
}
