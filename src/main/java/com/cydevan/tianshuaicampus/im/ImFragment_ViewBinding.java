/*
 * Connects ImFragment to its layout: the constructor finds four views and stores them in the
 * fragment's fields, then wires the rl_campus_helper click to loginTest. unbind reverses this by
 * clearing those fields and the click listener, and it may be called only once, because it nulls
 * target.
 */
package com.cydevan.tianshuaicampus.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class ImFragment_ViewBinding implements Unbinder {
  private ImFragment target;

  /**
   * Kept so unbind can take the listener off this view; without it the view would still point at
   * the fragment after unbinding.
   */
  private View rlCampusHelperView;

  @UiThread
  public ImFragment_ViewBinding(final ImFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has the wrong
    // class, so layout and field types must stay in step.
    target.mFlSearchView = Utils.findRequiredViewAsType(source, R.id.fl_search_view, "field 'mFlSearchView'", FrameLayout.class);
    target.mToolbarIBtnContacts = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_contacts, "field 'mToolbarIBtnContacts'", ImageButton.class);
    target.mToolbarMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_menu, "field 'mToolbarMenu'", ImageButton.class);
    target.mRlNewFriends = Utils.findRequiredViewAsType(source, R.id.rl_new_friends, "field 'mRlNewFriends'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_campus_helper, "method 'loginTest'");
    rlCampusHelperView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap starts at most one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginTest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImFragment target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlSearchView = null;
    target.mToolbarIBtnContacts = null;
    target.mToolbarMenu = null;
    target.mRlNewFriends = null;

    // Removing the listener drops the lambda that refers to target, so the fragment is no longer
    // reachable from the view.
    rlCampusHelperView.setOnClickListener(null);
    rlCampusHelperView = null;
  }
}
