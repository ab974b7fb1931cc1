/*
 * Binds the event list, the refresh layout and the empty-state layout of an IndexCommonFragment by
 * id into its fields, failing when an id is missing or has another view type; unbind sets them
 * back to null.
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
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;

public class IndexCommonFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind.
   */
  private IndexCommonFragment target;

  @UiThread
  public IndexCommonFragment_ViewBinding(IndexCommonFragment target, View source) {
    this.target = target;

    target.mRvEventListView = Utils.findRequiredViewAsType(source, R.id.rv_event_list_view, "field 'mRvEventListView'", RecyclerView.class);
    target.mSrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSrlRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.cel_empty_layout, "field 'mEmptyLayout'", CustomEmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexCommonFragment target = this.target;
    // target is cleared by the first unbind, so any later call throws instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvEventListView = null;
    target.mSrlRefreshLayout = null;
    target.mEmptyLayout = null;
  }
}
