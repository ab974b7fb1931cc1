/*
 * Connects a BannerViewHolder to its inflated layout: the constructor finds the carousel and
 * spacer views by id in source and stores them in the holder's fields, and unbind clears those
 * fields again.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cydevan.tianshuaicampus.R;

public class IndexRecommendAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private IndexRecommendAdapter.BannerViewHolder target;

  @UiThread
  public IndexRecommendAdapter$BannerViewHolder_ViewBinding(
      IndexRecommendAdapter.BannerViewHolder target, View source) {
    this.target = target;

    target.mVpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mVpBanner'", BGABanner.class);
    target.mVSpace = Utils.findRequiredView(source, R.id.v_space, "field 'mVSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexRecommendAdapter.BannerViewHolder target = this.target;
    // Only the first unbind succeeds, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpBanner = null;
    target.mVSpace = null;
  }
}
