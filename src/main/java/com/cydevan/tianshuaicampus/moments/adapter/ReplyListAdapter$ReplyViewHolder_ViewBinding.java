/*
 * Binds the single reply text view of a ReplyListAdapter.ReplyViewHolder from its row view by id,
 * and releases it in unbind, which clears the stored target first so only the first call succeeds.
 */
package com.cydevan.tianshuaicampus.moments.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class ReplyListAdapter$ReplyViewHolder_ViewBinding implements Unbinder {
  private ReplyListAdapter.ReplyViewHolder target;

  @UiThread
  public ReplyListAdapter$ReplyViewHolder_ViewBinding(ReplyListAdapter.ReplyViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_reply_text is missing under source or is not a TextView.
    target.mTvReplyText = Utils.findRequiredViewAsType(source, R.id.tv_reply_text, "field 'mTvReplyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyListAdapter.ReplyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReplyText = null;
  }
}
