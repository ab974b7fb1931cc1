/*
 * Fills the view fields of a LoginActivity with the views found under a root view by resource id,
 * checking each view's type, and later sets all of them back to null. Construction does every
 * lookup in one pass. unbind undoes them and can run only once per binding object: the first call
 * clears the held activity reference, and a second call throws.
 */
package com.cydevan.tianshuaicampus.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvChangePasswordInputType = Utils.findRequiredViewAsType(source, R.id.tv_change_password_input_type, "field 'tvChangePasswordInputType'", TextView.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", TextView.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    // The field names and ids differ on this line and the next: the layout must hold tv_sign_in
    // and tv_quick_login, not ids that match the field names.
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvRegister'", TextView.class);
    target.tvChangeLoginMode = Utils.findRequiredViewAsType(source, R.id.tv_quick_login, "field 'tvChangeLoginMode'", TextView.class);
    target.iBtnQQ = Utils.findRequiredViewAsType(source, R.id.ib_qq, "field 'iBtnQQ'", ImageButton.class);
    target.iBtnWechat = Utils.findRequiredViewAsType(source, R.id.ib_wechat, "field 'iBtnWechat'", ImageButton.class);
    target.tvRequestCode = Utils.findRequiredViewAsType(source, R.id.tv_request_code, "field 'tvRequestCode'", TextView.class);
    target.iBtnClearInput = Utils.findRequiredViewAsType(source, R.id.ib_clear_input, "field 'iBtnClearInput'", ImageButton.class);
    target.ivPasswordIcon = Utils.findRequiredViewAsType(source, R.id.iv_password_icon, "field 'ivPasswordIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Stops a second unbind. A null target is the only record that the bindings were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected even if the activity object
    // outlives its layout.
    target.tvBack = null;
    target.etUsername = null;
    target.etPassword = null;
    target.tvChangePasswordInputType = null;
    target.btLogin = null;
    target.tvForgetPassword = null;
    target.tvRegister = null;
    target.tvChangeLoginMode = null;
    target.iBtnQQ = null;
    target.iBtnWechat = null;
    target.tvRequestCode = null;
    target.iBtnClearInput = null;
    target.ivPasswordIcon = null;
  }
}
