/*
 * Connects the views of one order-list row to the fields of
 * OrderListCommonAdapter.OrderListViewHolder, and later releases them. The constructor looks up
 * each of the fourteen views by id inside the row's root view. It stores each one, cast to its
 * type, in the matching holder field. The holder's ButterKnife.bind call creates this object, so
 * these lookups run once per holder rather than on every bind, and unbind drops the references
 * again.
 */
package com.cydevan.tianshuaicampus.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;

public class OrderListCommonAdapter$OrderListViewHolder_ViewBinding implements Unbinder {
  /**
   * This holder receives the views. unbind sets it to null so that a second call can be detected.
   */
  private OrderListCommonAdapter.OrderListViewHolder target;

  @UiThread
  public OrderListCommonAdapter$OrderListViewHolder_ViewBinding(OrderListCommonAdapter.OrderListViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing from source or the view is not of the requested class. A layout change that drops or
    // retypes one of these ids therefore fails here, when the holder is created, instead of
    // leaving a null field.
    target.mRivEventAvatar = Utils.findRequiredViewAsType(source, R.id.riv_event_avatar, "field 'mRivEventAvatar'", QMUIRadiusImageView.class);
    target.mTvEventUserName = Utils.findRequiredViewAsType(source, R.id.tv_event_user_name, "field 'mTvEventUserName'", TextView.class);
    target.mRlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'mRlUserInfo'", RelativeLayout.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mRlOrderUser = Utils.findRequiredViewAsType(source, R.id.rl_order_user, "field 'mRlOrderUser'", RelativeLayout.class);
    target.mIvEventCover = Utils.findRequiredViewAsType(source, R.id.iv_event_cover, "field 'mIvEventCover'", ImageView.class);
    target.mTvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'mTvOrderTitle'", TextView.class);
    target.mTvEventTime = Utils.findRequiredViewAsType(source, R.id.tv_event_time, "field 'mTvEventTime'", TextView.class);
    target.mTvEventAddress = Utils.findRequiredViewAsType(source, R.id.tv_event_address, "field 'mTvEventAddress'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
    target.mTvCommentBtn = Utils.findRequiredViewAsType(source, R.id.tv_comment_btn, "field 'mTvCommentBtn'", TextView.class);
    target.mTvDeleteBtn = Utils.findRequiredViewAsType(source, R.id.tv_delete_btn, "field 'mTvDeleteBtn'", TextView.class);
    target.mIvOver = Utils.findRequiredViewAsType(source, R.id.iv_over, "field 'mIvOver'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and then cleared before any field is nulled, so a repeated
    // unbind finds null and throws.
    OrderListCommonAdapter.OrderListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view reference is cleared, so the holder no longer keeps the row's views
    // reachable.
    target.mRivEventAvatar = null;
    target.mTvEventUserName = null;
    target.mRlUserInfo = null;
    target.mTvOrderStatus = null;
    target.mRlOrderUser = null;
    target.mIvEventCover = null;
    target.mTvOrderTitle = null;
    target.mTvEventTime = null;
    target.mTvEventAddress = null;
    target.mTvOrderPrice = null;
    target.mTvOrderCount = null;
    target.mTvCommentBtn = null;
    target.mTvDeleteBtn = null;
    target.mIvOver = null;
  }
}
