/*
 * Connects SearchEventFragment's list and refresh-layout fields to their views under a given root
 * view, and sets them back to null on unbind.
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

public class SearchEventFragment_ViewBinding implements Unbinder {
  private SearchEventFragment target;

  @UiThread
  public SearchEventFragment_ViewBinding(SearchEventFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has another type; the quoted field name is used
    // in that message.
    target.mRvSearchEventListView = Utils.findRequiredViewAsType(source, R.id.rv_search_event_list_view, "field 'mRvSearchEventListView'", RecyclerView.class);
    // srl_refresh_layout is also used by the discovery layout; the lookup searches only this
    // fragment's root view.
    target.mSrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSrlRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchEventFragment target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSearchEventListView = null;
    // After this, the fragment's null checks keep late answers from touching the refresh layout.
    target.mSrlRefreshLayout = null;
  }
}
