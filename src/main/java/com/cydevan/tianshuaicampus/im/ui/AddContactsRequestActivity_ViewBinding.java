/*
 * Connects the activity's annotated view fields to the views in its layout and clears them again.
 * The one-argument constructor searches from the window's decor view. The two-argument one looks
 * up each id under the given root and fails if a view is absent or has another type. unbind may
 * run only once.
 */
package com.cydevan.tianshuaicampus.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class AddContactsRequestActivity_ViewBinding implements Unbinder {
  private AddContactsRequestActivity target;

  @UiThread
  public AddContactsRequestActivity_ViewBinding(AddContactsRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactsRequestActivity_ViewBinding(AddContactsRequestActivity target, View source) {
    this.target = target;

    target.mToolbarBtnBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarBtnBack'", ImageButton.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTvNext = Utils.findRequiredViewAsType(source, R.id.toolbar_text_btn, "field 'mToolbarTvNext'", TextView.class);
    target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContactsRequestActivity target = this.target;
    // Clearing target before the fields makes a second unbind call fail here instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mToolbarBtnBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTvNext = null;
    target.mEtRemarks = null;
  }
}
