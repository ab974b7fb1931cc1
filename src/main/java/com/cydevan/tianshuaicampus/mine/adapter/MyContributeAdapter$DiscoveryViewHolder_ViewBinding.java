/*
 * Looks up the nine row views of a MyContributeAdapter.DiscoveryViewHolder by id and assigns them
 * to the holder's fields, then nulls those same fields on unbind. The target reference it keeps
 * allows unbind to run only once.
 */
package com.cydevan.tianshuaicampus.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class MyContributeAdapter$DiscoveryViewHolder_ViewBinding implements Unbinder {
  private MyContributeAdapter.DiscoveryViewHolder target;

  @UiThread
  public MyContributeAdapter$DiscoveryViewHolder_ViewBinding(
      MyContributeAdapter.DiscoveryViewHolder target, View source) {
    this.target = target;

    // Field names do not always match the ids: mTvBeforeTime reads tv_time_before, while mTvTitle,
    // mTvRead, mTvSupport and mTvComment read the contribute title, read, support and comment
    // number views.
    target.mTvBeforeTime = Utils.findRequiredViewAsType(source, R.id.tv_time_before, "field 'mTvBeforeTime'", TextView.class);
    target.mTvTimeMoon = Utils.findRequiredViewAsType(source, R.id.tv_time_moon, "field 'mTvTimeMoon'", TextView.class);
    target.mIbEditMore = Utils.findRequiredViewAsType(source, R.id.ib_edit_more, "field 'mIbEditMore'", ImageButton.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_contribute_title, "field 'mTvTitle'", TextView.class);
    target.mTvRead = Utils.findRequiredViewAsType(source, R.id.tv_read_number, "field 'mTvRead'", TextView.class);
    target.mTvSupport = Utils.findRequiredViewAsType(source, R.id.tv_support_number, "field 'mTvSupport'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'mTvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContributeAdapter.DiscoveryViewHolder target = this.target;
    // Throws on a second call, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views.
    target.mTvBeforeTime = null;
    target.mTvTimeMoon = null;
    target.mIbEditMore = null;
    target.mTvTip = null;
    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvRead = null;
    target.mTvSupport = null;
    target.mTvComment = null;
  }
}
