/*
 * Binds the order list fragment's recycler view, refresh layout and empty-state layout from its
 * root view, and clears those fields again on unbind. Each lookup throws if its id is missing or
 * has the wrong type. A second unbind throws because the target reference is already cleared.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;

public class OrderListCommonFragment_ViewBinding implements Unbinder {
  private OrderListCommonFragment target;

  @UiThread
  public OrderListCommonFragment_ViewBinding(OrderListCommonFragment target, View source) {
    this.target = target;

    target.mRvItemList = Utils.findRequiredViewAsType(source, R.id.rv_item_list, "field 'mRvItemList'", RecyclerView.class);
    target.mSrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSrlRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.cel_empty_layout, "field 'mEmptyLayout'", CustomEmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListCommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvItemList = null;
    target.mSrlRefreshLayout = null;
    target.mEmptyLayout = null;
  }
}
