/*
 * Looks up the five views of ChangeTelActivity by resource id and stores them in its fields, and
 * clears those fields again on unbind. Each lookup fails with an exception naming the field if the
 * id is missing or the view has the wrong type.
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

public class ChangeTelActivity_ViewBinding implements Unbinder {
  private ChangeTelActivity target;

  @UiThread
  public ChangeTelActivity_ViewBinding(ChangeTelActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeTelActivity_ViewBinding(ChangeTelActivity target, View source) {
    this.target = target;

    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mEtNewTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mEtNewTel'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_safe_code, "field 'mEtCode'", EditText.class);
    target.mTvRequestCode = Utils.findRequiredViewAsType(source, R.id.tv_request_code, "field 'mTvRequestCode'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeTelActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mEtNewTel = null;
    target.mEtCode = null;
    target.mTvRequestCode = null;
    target.mTvSubmit = null;
  }
}
