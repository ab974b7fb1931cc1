/*
 * Links the follow fragment's list, refresh layout and empty layout fields to views found under a
 * given root, and unlinks them again. The constructor is meant for the UI thread; unbind sets the
 * fields back to null so the fragment stops holding those views.
 */
package com.cydevan.tianshuaicampus.discovery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;

public class DiscoveryFollowFragment_ViewBinding implements Unbinder {
  private DiscoveryFollowFragment target;

  @UiThread
  public DiscoveryFollowFragment_ViewBinding(DiscoveryFollowFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, so the
    // layout must hold all three ids.
    target.mRvFollowDiscovery = Utils.findRequiredViewAsType(source, R.id.rv_follow_discovery, "field 'mRvFollowDiscovery'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.cel_empty_layout, "field 'mEmptyLayout'", CustomEmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryFollowFragment target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFollowDiscovery = null;
    target.mSmartRefreshLayout = null;
    target.mEmptyLayout = null;
  }
}
