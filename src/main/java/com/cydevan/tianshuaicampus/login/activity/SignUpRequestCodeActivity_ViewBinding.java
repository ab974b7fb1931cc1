/*
 * Binds and releases the views of SignUpRequestCodeActivity under the butterknife Unbinder
 * contract. The constructor looks up each view id under a root view and assigns the matching
 * activity field, and unbind clears those fields again. The one-argument constructor uses the
 * activity window's decor view as the root.
 */
package com.cydevan.tianshuaicampus.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class SignUpRequestCodeActivity_ViewBinding implements Unbinder {
  private SignUpRequestCodeActivity target;

  @UiThread
  public SignUpRequestCodeActivity_ViewBinding(SignUpRequestCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpRequestCodeActivity_ViewBinding(SignUpRequestCodeActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type; the quoted field name
    // appears in that error.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etSafeCode = Utils.findRequiredViewAsType(source, R.id.et_safe_code, "field 'etSafeCode'", EditText.class);
    target.tvRequestCode = Utils.findRequiredViewAsType(source, R.id.tv_request_code, "field 'tvRequestCode'", TextView.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpRequestCodeActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding never holds the activity after
    // unbinding.
    this.target = null;

    target.tvBack = null;
    target.etTel = null;
    target.etSafeCode = null;
    target.tvRequestCode = null;
    target.btNext = null;
  }
}
