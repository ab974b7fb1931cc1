/*
 * Connects a TitleViewHolder to its layout by finding the single heading TextView in source and
 * storing it in the holder; unbind clears that field.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class IndexRecommendAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private IndexRecommendAdapter.TitleViewHolder target;

  @UiThread
  public IndexRecommendAdapter$TitleViewHolder_ViewBinding(
      IndexRecommendAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.mTvHotSelect = Utils.findRequiredViewAsType(source, R.id.tv_hot_select, "field 'mTvHotSelect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexRecommendAdapter.TitleViewHolder target = this.target;
    // Only the first unbind succeeds, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHotSelect = null;
  }
}
