/*
 * Binds the back, password, next and terms views of SignUpPassWordActivity by resource id and
 * type, then releases them in unbind. Each binding object can unbind only once; a second call is
 * rejected.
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

public class SignUpPassWordActivity_ViewBinding implements Unbinder {
  private SignUpPassWordActivity target;

  @UiThread
  public SignUpPassWordActivity_ViewBinding(SignUpPassWordActivity target) {
    // Uses the window's decor view as the search root, so the layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpPassWordActivity_ViewBinding(SignUpPassWordActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // btnNext is looked up as a TextView, so any TextView subclass at that id works.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", TextView.class);
    target.tvTermsOfService = Utils.findRequiredViewAsType(source, R.id.tv_terms_of_service, "field 'tvTermsOfService'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpPassWordActivity target = this.target;
    // A null target marks bindings that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.etPassword = null;
    target.btnNext = null;
    target.tvTermsOfService = null;
  }
}
