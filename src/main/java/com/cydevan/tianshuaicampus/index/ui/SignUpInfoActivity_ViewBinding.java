/*
 * Connects each @BindView field of SignUpInfoActivity to its view in a view tree, and clears those
 * fields again in unbind. Every lookup is required and typed, so a missing id or a view of the
 * wrong class makes the constructor throw. The activity fields cannot be used before binding or
 * after unbind.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

/**
 * Holds the activity until unbind, which sets target to null.
 */
public class SignUpInfoActivity_ViewBinding implements Unbinder {
  private SignUpInfoActivity target;

  @UiThread
  public SignUpInfoActivity_ViewBinding(SignUpInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpInfoActivity_ViewBinding(SignUpInfoActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws an IllegalStateException naming the field if
    // the id is not found. The field description is used in that message.
    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mEtInputTel = Utils.findRequiredViewAsType(source, R.id.et_input_tel, "field 'mEtInputTel'", EditText.class);
    target.mIdGetCode = Utils.findRequiredViewAsType(source, R.id.id_get_code, "field 'mIdGetCode'", TextView.class);
    target.mRlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
    target.mEtInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'mEtInputCode'", EditText.class);
    target.mRlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'mRlCode'", RelativeLayout.class);
    target.mEtInputEmail = Utils.findRequiredViewAsType(source, R.id.et_input_email, "field 'mEtInputEmail'", EditText.class);
    target.mRlEmail = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'mRlEmail'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mEtInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'mEtInputName'", EditText.class);
    target.mRlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'mRlName'", RelativeLayout.class);
    target.mLlAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'mLlAdd'", LinearLayout.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mEtInputTel = null;
    target.mIdGetCode = null;
    target.mRlPhone = null;
    target.mEtInputCode = null;
    target.mRlCode = null;
    target.mEtInputEmail = null;
    target.mRlEmail = null;
    target.mTvName = null;
    target.mEtInputName = null;
    target.mRlName = null;
    target.mLlAdd = null;
    target.mTvSubmit = null;
  }
}
