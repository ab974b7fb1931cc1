/*
 * Fills MyOrderActivity's five view fields with views looked up by id and clears them again on
 * unbind, following Butter Knife's Unbinder contract.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.cydevan.tianshuaicampus.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the bindings as cleared.
   */
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the error message.
    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mToolbarImageBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_image_btn, "field 'mToolbarImageBtn'", ImageButton.class);
    target.mStlTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tab_layout, "field 'mStlTabLayout'", SlidingTabLayout.class);
    target.mVpFragmentContainer = Utils.findRequiredViewAsType(source, R.id.vp_fragment_container, "field 'mVpFragmentContainer'", ViewPager.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference stops the activity from holding these views after unbinding.
    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mToolbarImageBtn = null;
    target.mStlTabLayout = null;
    target.mVpFragmentContainer = null;
  }
}
