/*
 * Binds the twenty views that TicketInfoActivity declares with @BindView to the views with
 * matching ids under a root view, and sets the same fields back to null on unbind. Each lookup
 * goes through Utils.findRequiredViewAsType, which throws with the quoted field name when an id is
 * missing or its view has another type. Because of this, the root must hold every one of these ids
 * before the activity's fields can be used.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class TicketInfoActivity_ViewBinding implements Unbinder {
  private TicketInfoActivity target;

  @UiThread
  public TicketInfoActivity_ViewBinding(TicketInfoActivity target) {
    // Uses the decor view as the root, so it can only find views after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketInfoActivity_ViewBinding(TicketInfoActivity target, View source) {
    this.target = target;

    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mToolbarImageBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_image_btn, "field 'mToolbarImageBtn'", ImageButton.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketInfoActivity target = this.target;
    // A second unbind call throws here, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to its views, so they are not
    // kept after unbinding.
    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mToolbarImageBtn = null;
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
  }
}
