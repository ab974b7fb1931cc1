/*
 * Binds SearchThemeFragment's list and refresh layout fields to the views found by id in the
 * inflated layout, and sets those fields back to null on unbind.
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

public class SearchThemeFragment_ViewBinding implements Unbinder {
  private SearchThemeFragment target;

  @UiThread
  public SearchThemeFragment_ViewBinding(SearchThemeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.mRvSearchThemeListView = Utils.findRequiredViewAsType(source, R.id.rv_search_theme_list_view, "field 'mRvSearchThemeListView'", RecyclerView.class);
    target.mSrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSrlRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchThemeFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSearchThemeListView = null;
    target.mSrlRefreshLayout = null;
  }
}
