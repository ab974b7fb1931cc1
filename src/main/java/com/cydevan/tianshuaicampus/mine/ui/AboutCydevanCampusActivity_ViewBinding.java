/*
 * Connects the fields of AboutCydevanCampusActivity to their layout views and releases them again.
 * The constructors look up each view by id under a root view and assign it to the matching field.
 * unbind nulls the stored target and every field, so the activity's views are not held after
 * teardown.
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

public class AboutCydevanCampusActivity_ViewBinding implements Unbinder {
  private AboutCydevanCampusActivity target;

  @UiThread
  public AboutCydevanCampusActivity_ViewBinding(AboutCydevanCampusActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutCydevanCampusActivity_ViewBinding(AboutCydevanCampusActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mIvBack'", ImageButton.class);
    target.mRlExplain = Utils.findRequiredViewAsType(source, R.id.rl_explain, "field 'mRlExplain'", RelativeLayout.class);
    target.mRlEditionUpdate = Utils.findRequiredViewAsType(source, R.id.rl_edition_update, "field 'mRlEditionUpdate'", RelativeLayout.class);
    target.mRlEmail = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'mRlEmail'", RelativeLayout.class);
    target.mRlComplaint = Utils.findRequiredViewAsType(source, R.id.rl_complaint, "field 'mRlComplaint'", RelativeLayout.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvEmailCope = Utils.findRequiredViewAsType(source, R.id.tv_email_cope, "field 'mTvEmailCope'", TextView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutCydevanCampusActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind must run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mRlExplain = null;
    target.mRlEditionUpdate = null;
    target.mRlEmail = null;
    target.mRlComplaint = null;
    target.mTvEmail = null;
    target.mTvEmailCope = null;
    target.mToolbarTitle = null;
  }
}
