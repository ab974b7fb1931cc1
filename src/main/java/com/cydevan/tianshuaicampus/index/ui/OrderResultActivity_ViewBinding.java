/*
 * Connects OrderResultActivity's view fields to the views with matching ids and releases them
 * again. A constructor looks up each id under a source view, by default the window's decor view,
 * and assigns the result to the activity field. unbind nulls the same fields and can succeed only
 * once.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydevan.tianshuaicampus.R;

public class OrderResultActivity_ViewBinding implements Unbinder {
  private OrderResultActivity target;

  @UiThread
  public OrderResultActivity_ViewBinding(OrderResultActivity target) {
    // Uses the whole window as the search root, so it must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderResultActivity_ViewBinding(OrderResultActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout must contain all eleven views.
    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mTvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'mTvEventTitle'", TextView.class);
    target.mTvBeforeTime = Utils.findRequiredViewAsType(source, R.id.tv_before_time, "field 'mTvBeforeTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'mTvTicketNum'", TextView.class);
    target.mIvTicketStatus = Utils.findRequiredViewAsType(source, R.id.iv_ticket_status, "field 'mIvTicketStatus'", ImageView.class);
    target.mTvTicketStatus = Utils.findRequiredViewAsType(source, R.id.tv_ticket_status, "field 'mTvTicketStatus'", TextView.class);
    target.mTvTicketReason = Utils.findRequiredViewAsType(source, R.id.tv_ticket_reason, "field 'mTvTicketReason'", TextView.class);
    target.mRvEventList = Utils.findRequiredViewAsType(source, R.id.rv_event_list, "field 'mRvEventList'", RecyclerView.class);
    target.mSrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSrlRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderResultActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mTvEventTitle = null;
    target.mTvBeforeTime = null;
    target.mTvAddress = null;
    target.mTvTicketNum = null;
    target.mIvTicketStatus = null;
    target.mTvTicketStatus = null;
    target.mTvTicketReason = null;
    target.mRvEventList = null;
    target.mSrlRefreshLayout = null;
  }
}
