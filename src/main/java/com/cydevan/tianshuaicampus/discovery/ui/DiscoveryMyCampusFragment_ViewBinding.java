/*
 * Links the campus fragment's list, refresh layout and empty layout fields to views under a given
 * root and clears them on unbind. The constructor is meant for the UI thread, and the layout must
 * contain every id it looks up.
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

public class DiscoveryMyCampusFragment_ViewBinding implements Unbinder {
  private DiscoveryMyCampusFragment target;

  @UiThread
  public DiscoveryMyCampusFragment_ViewBinding(DiscoveryMyCampusFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent under source or the view is of another type.
    target.mRlMyCampusDiscovery = Utils.findRequiredViewAsType(source, R.id.rv_my_campus_discovery, "field 'mRlMyCampusDiscovery'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.cel_empty_layout, "field 'mEmptyLayout'", CustomEmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryMyCampusFragment target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this binder no longer
    // holds the fragment.
    this.target = null;

    target.mRlMyCampusDiscovery = null;
    target.mSmartRefreshLayout = null;
    target.mEmptyLayout = null;
  }
}
