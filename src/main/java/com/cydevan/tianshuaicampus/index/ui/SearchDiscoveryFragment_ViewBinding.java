/*
 * Connects SearchDiscoveryFragment's list and refresh-layout fields to their views inside a given
 * root view, and sets both back to null on unbind.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydevan.tianshuaicampus.R;

public class SearchDiscoveryFragment_ViewBinding implements Unbinder {
  private SearchDiscoveryFragment target;

  @UiThread
  public SearchDiscoveryFragment_ViewBinding(SearchDiscoveryFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type; the quoted field
    // name appears in that error.
    target.mRvSearchDiscoveryListView = Utils.findRequiredViewAsType(source, R.id.rv_search_discovery_list_view, "field 'mRvSearchDiscoveryListView'", RecyclerView.class);
    // The refresh layout id is shared with the event search layout, but it is looked up only
    // inside this fragment's root view.
    target.mSrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSrlRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDiscoveryFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSearchDiscoveryListView = null;
    // With this field null, the fragment's null checks skip indicator calls for answers that
    // arrive late.
    target.mSrlRefreshLayout = null;
  }
}
