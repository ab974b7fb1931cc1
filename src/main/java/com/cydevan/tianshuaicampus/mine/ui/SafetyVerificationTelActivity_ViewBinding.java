/*
 * Binds SafetyVerificationTelActivity's five view fields to views found by id and clears them in
 * unbind. Each view is looked up with Utils.findRequiredViewAsType, which fails on a missing id or
 * a wrong class. The one-argument constructor searches the activity's decor view. unbind can run
 * once; a second call throws.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class SafetyVerificationTelActivity_ViewBinding implements Unbinder {
  private SafetyVerificationTelActivity target;

  @UiThread
  public SafetyVerificationTelActivity_ViewBinding(SafetyVerificationTelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyVerificationTelActivity_ViewBinding(SafetyVerificationTelActivity target, View source) {
    this.target = target;

    // The back control is a TextView under tv_back, matching the field's TextView type in the
    // activity.
    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mToolbarIbBack'", TextView.class);
    target.mTvOldTel = Utils.findRequiredViewAsType(source, R.id.tv_old_tel, "field 'mTvOldTel'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_safe_code, "field 'mEtCode'", EditText.class);
    target.mTvRequestCode = Utils.findRequiredViewAsType(source, R.id.tv_request_code, "field 'mTvRequestCode'", TextView.class);
    // The next button is bound as a TextView, so the layout view under btn_next only needs to be a
    // TextView.
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyVerificationTelActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarIbBack = null;
    target.mTvOldTel = null;
    target.mEtCode = null;
    target.mTvRequestCode = null;
    target.mTvSubmit = null;
  }
}
