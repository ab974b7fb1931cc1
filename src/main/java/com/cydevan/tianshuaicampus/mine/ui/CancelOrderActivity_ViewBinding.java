/*
 * Finds each view that CancelOrderActivity uses under a root view and assigns it to the activity's
 * matching field. unbind sets those fields back to null. Without an explicit root, the activity's
 * window decor view is used, so its layout must already be inflated. Calling unbind a second time
 * throws.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is what rejects a second unbind.
   */
  private CancelOrderActivity target;

  @UiThread
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    // Passes the activity's window decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of the wrong type throws, and the exception
    // message names the field.
    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mIvEventCover = Utils.findRequiredViewAsType(source, R.id.iv_event_cover, "field 'mIvEventCover'", ImageView.class);
    target.mTvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'mTvEventTitle'", TextView.class);
    target.mTvBeforeTime = Utils.findRequiredViewAsType(source, R.id.tv_before_time, "field 'mTvBeforeTime'", TextView.class);
    target.mTvEventType = Utils.findRequiredViewAsType(source, R.id.tv_event_type, "field 'mTvEventType'", TextView.class);
    target.mTvChooseReason = Utils.findRequiredViewAsType(source, R.id.tv_choose_reason, "field 'mTvChooseReason'", TextView.class);
    target.mEtDetailReason = Utils.findRequiredViewAsType(source, R.id.et_detail_reason, "field 'mEtDetailReason'", EditText.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mRlTicketInfo = Utils.findRequiredViewAsType(source, R.id.rl_ticket_info, "field 'mRlTicketInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderActivity target = this.target;
    // Guards against double unbinding, since target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views once the binding is finished.
    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mIvEventCover = null;
    target.mTvEventTitle = null;
    target.mTvBeforeTime = null;
    target.mTvEventType = null;
    target.mTvChooseReason = null;
    target.mEtDetailReason = null;
    target.mTvSubmit = null;
    target.mRlTicketInfo = null;
  }
}
