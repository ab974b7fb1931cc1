/*
 * Links FeedbackHelpActivity's back button, opinion row and toolbar title to views found by id in
 * a source view, and clears these links on unbind.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class FeedbackHelpActivity_ViewBinding implements Unbinder {
  private FeedbackHelpActivity target;

  @UiThread
  public FeedbackHelpActivity_ViewBinding(FeedbackHelpActivity target) {
    // The decor view is the default source, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackHelpActivity_ViewBinding(FeedbackHelpActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails the lookup, and the quoted field name appears in the
    // error.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mIvBack'", ImageButton.class);
    target.mRlBindingOpinion = Utils.findRequiredViewAsType(source, R.id.rl_binding_opinion, "field 'mRlBindingOpinion'", RelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackHelpActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mRlBindingOpinion = null;
    target.mToolbarTitle = null;
  }
}
