/*
 * Binds and releases the views of SignUpSelectCampusAndInterestActivity under the butterknife
 * Unbinder contract. The constructor finds the toolbar views and the interest list by id under a
 * root view and assigns them to the activity's fields. unbind then clears those fields. The
 * one-argument constructor uses the activity window's decor view as the root.
 */
package com.cydevan.tianshuaicampus.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class SignUpSelectCampusAndInterestActivity_ViewBinding implements Unbinder {
  private SignUpSelectCampusAndInterestActivity target;

  @UiThread
  public SignUpSelectCampusAndInterestActivity_ViewBinding(SignUpSelectCampusAndInterestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpSelectCampusAndInterestActivity_ViewBinding(SignUpSelectCampusAndInterestActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mIvBack'", ImageButton.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.toolbar_text_btn, "field 'mTvSave'", TextView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTitle'", TextView.class);
    target.mRvInterest = Utils.findRequiredViewAsType(source, R.id.rv_select_interest, "field 'mRvInterest'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpSelectCampusAndInterestActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding never holds the activity after
    // unbinding.
    this.target = null;

    target.mIvBack = null;
    target.mTvSave = null;
    target.mToolbarTitle = null;
    target.mRvInterest = null;
  }
}
