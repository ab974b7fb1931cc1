/*
 * Connects the list, the refresh layout and the empty layout of DiscoveryAllFragment to its fields
 * by id under the given root view, and unbind sets the same three fields back to null. Each lookup
 * throws if the view is missing or of another class. The root view must already be inflated, and
 * calling unbind a second time throws.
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

public class DiscoveryAllFragment_ViewBinding implements Unbinder {
  private DiscoveryAllFragment target;

  @UiThread
  public DiscoveryAllFragment_ViewBinding(DiscoveryAllFragment target, View source) {
    this.target = target;

    target.mRvAllDiscovery = Utils.findRequiredViewAsType(source, R.id.rv_all_discovery, "field 'mRvAllDiscovery'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.cel_empty_layout, "field 'mEmptyLayout'", CustomEmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the fragment first marks the binding as cleared for any later unbind call.
    this.target = null;

    target.mRvAllDiscovery = null;
    target.mSmartRefreshLayout = null;
    target.mEmptyLayout = null;
  }
}
