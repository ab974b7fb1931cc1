/*
 * Binds the order-detail screen's views to fields of OrderDetailActivity and later releases them.
 * The constructor looks up each view by resource id under a root view and assigns it, cast to its
 * widget type, to the matching field on the target. unbind nulls those same fields and drops the
 * target reference, so a second unbind call throws. Both constructors are marked to run on the UI
 * thread, and unbind is marked so that any override must call through to it.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's full window hierarchy, and the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    // The target is recorded before any lookup, so unbind can later reach the same activity.
    this.target = target;

    // Each lookup is required: if the id is not found under source, or the view is not of the
    // given class, the call throws, and the quoted field name is used in that error message.
    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mIvOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'mIvOrderStatus'", ImageView.class);
    target.mTvOrderStatusBtn = Utils.findRequiredViewAsType(source, R.id.tv_order_status_btn, "field 'mTvOrderStatusBtn'", TextView.class);
    target.mRlOrderStatus = Utils.findRequiredViewAsType(source, R.id.rl_order_status, "field 'mRlOrderStatus'", RelativeLayout.class);
    target.mIvEventCover = Utils.findRequiredViewAsType(source, R.id.iv_event_cover, "field 'mIvEventCover'", ImageView.class);
    target.mTvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'mTvEventTitle'", TextView.class);
    target.mTvBeforeTime = Utils.findRequiredViewAsType(source, R.id.tv_before_time, "field 'mTvBeforeTime'", TextView.class);
    target.mTvEventType = Utils.findRequiredViewAsType(source, R.id.tv_event_type, "field 'mTvEventType'", TextView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    target.mTvTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'mTvTicketNum'", TextView.class);
    target.mTvTicketCode = Utils.findRequiredViewAsType(source, R.id.tv_ticket_code, "field 'mTvTicketCode'", TextView.class);
    target.mTvEventUser = Utils.findRequiredViewAsType(source, R.id.tv_event_user, "field 'mTvEventUser'", TextView.class);
    target.mTvEventUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_event_user_address, "field 'mTvEventUserAddress'", TextView.class);
    target.mIbEventUserTel = Utils.findRequiredViewAsType(source, R.id.ib_event_user_tel, "field 'mIbEventUserTel'", ImageButton.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvSignUpUser = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_user, "field 'mTvSignUpUser'", TextView.class);
    target.mTvSignUpUserTel = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_user_tel, "field 'mTvSignUpUserTel'", TextView.class);
    target.mTvSignUpUserTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_user_time, "field 'mTvSignUpUserTime'", TextView.class);
    target.mTvTicketNumType = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num_type, "field 'mTvTicketNumType'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mTvCancelSignUp = Utils.findRequiredViewAsType(source, R.id.tv_cancel_sign_up, "field 'mTvCancelSignUp'", TextView.class);
    target.mRlEventInfo = Utils.findRequiredViewAsType(source, R.id.rl_event_info, "field 'mRlEventInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local first so the field can be cleared before the views are released.
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, so the activity no longer holds references to
    // the views once unbound.
    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mIvOrderStatus = null;
    target.mTvOrderStatusBtn = null;
    target.mRlOrderStatus = null;
    target.mIvEventCover = null;
    target.mTvEventTitle = null;
    target.mTvBeforeTime = null;
    target.mTvEventType = null;
    target.mIvQrCode = null;
    target.mTvTicketNum = null;
    target.mTvTicketCode = null;
    target.mTvEventUser = null;
    target.mTvEventUserAddress = null;
    target.mIbEventUserTel = null;
    target.mTvOrderNum = null;
    target.mTvSignUpUser = null;
    target.mTvSignUpUserTel = null;
    target.mTvSignUpUserTime = null;
    target.mTvTicketNumType = null;
    target.mTvOrderPrice = null;
    target.mTvCancelSignUp = null;
    target.mRlEventInfo = null;
  }
}
