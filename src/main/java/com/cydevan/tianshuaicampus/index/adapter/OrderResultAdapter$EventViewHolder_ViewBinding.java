/*
 * Connects the five view fields of an OrderResultAdapter.EventViewHolder to the views inside its
 * row layout, and later disconnects them. The constructor looks up each view by resource id under
 * the source view and casts it to the field's type. unbind drops the holder reference and nulls
 * those same five fields.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class OrderResultAdapter$EventViewHolder_ViewBinding implements Unbinder {
  private OrderResultAdapter.EventViewHolder target;

  @UiThread
  public OrderResultAdapter$EventViewHolder_ViewBinding(OrderResultAdapter.EventViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // stated class. The quoted field name only feeds that error message.
    target.mIvEventCover = Utils.findRequiredViewAsType(source, R.id.iv_event_cover, "field 'mIvEventCover'", ImageView.class);
    target.mTvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'mTvEventTitle'", TextView.class);
    target.mTvEventTime = Utils.findRequiredViewAsType(source, R.id.tv_event_time, "field 'mTvEventTime'", TextView.class);
    target.mTvEventAddress = Utils.findRequiredViewAsType(source, R.id.tv_event_address, "field 'mTvEventAddress'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderResultAdapter.EventViewHolder target = this.target;
    // Nulling target before clearing the fields makes a second unbind call throw, so each instance
    // can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEventCover = null;
    target.mTvEventTitle = null;
    target.mTvEventTime = null;
    target.mTvEventAddress = null;
    target.mTvPrice = null;
  }
}
