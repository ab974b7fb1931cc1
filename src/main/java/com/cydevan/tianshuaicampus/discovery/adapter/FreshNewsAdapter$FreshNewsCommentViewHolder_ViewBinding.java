/*
 * Looks up the seven views of one comment row by resource id and stores them in the matching
 * fields of a FreshNewsCommentViewHolder, so the holder can use them without searching the layout
 * again. The constructor fills the fields and unbind() clears them, and unbind() may run only once
 * per binding.
 */
package com.cydevan.tianshuaicampus.discovery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;

public class FreshNewsAdapter$FreshNewsCommentViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is nulled by unbind(), which also marks the binding as
   * cleared.
   */
  private FreshNewsAdapter.FreshNewsCommentViewHolder target;

  @UiThread
  public FreshNewsAdapter$FreshNewsCommentViewHolder_ViewBinding(
      FreshNewsAdapter.FreshNewsCommentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or holds a view of another
    // type, and the quoted text names the field in that error. The row layout must therefore
    // contain every one of these ids.
    target.mRadiusImageView = Utils.findRequiredViewAsType(source, R.id.riv_comment_avatar, "field 'mRadiusImageView'", QMUIRadiusImageView.class);
    target.mTvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'mTvUserNickname'", TextView.class);
    target.mTvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'mTvCommentTime'", TextView.class);
    target.mTvUserCampus = Utils.findRequiredViewAsType(source, R.id.tv_user_campus, "field 'mTvUserCampus'", TextView.class);
    target.mIbExpand = Utils.findRequiredViewAsType(source, R.id.ib_expand, "field 'mIbExpand'", ImageButton.class);
    target.mTvCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'mTvCommentText'", TextView.class);
    target.mLlReplyAdd = Utils.findRequiredViewAsType(source, R.id.ll_reply_add, "field 'mLlReplyAdd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreshNewsAdapter.FreshNewsCommentViewHolder target = this.target;
    // Reading and nulling the target first makes a second unbind() fail fast with this exception
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadiusImageView = null;
    target.mTvUserNickname = null;
    target.mTvCommentTime = null;
    target.mTvUserCampus = null;
    target.mIbExpand = null;
    target.mTvCommentText = null;
    target.mLlReplyAdd = null;
  }
}
