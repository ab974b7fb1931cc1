/*
 * Binds the back button and title text of TabManageActivity to the views with matching ids under a
 * root view, and clears those two fields again on unbind. The one-argument constructor uses the
 * window's decor view as that root, so it can only find views once the content view is set. Each
 * binding object may be unbound once.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class TabManageActivity_ViewBinding implements Unbinder {
  private TabManageActivity target;

  @UiThread
  public TabManageActivity_ViewBinding(TabManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabManageActivity_ViewBinding(TabManageActivity target, View source) {
    this.target = target;

    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabManageActivity target = this.target;
    // Target is cleared just below, so any second unbind call ends here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
  }
}
