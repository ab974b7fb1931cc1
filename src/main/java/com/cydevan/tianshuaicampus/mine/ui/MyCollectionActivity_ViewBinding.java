/*
 * Puts the toolbar, tab strip and pager of MyCollectionActivity into its fields, and sets them
 * back to null on unbind(). Lookups run under the window's decor view unless another root is
 * passed. unbind() works only once per binding object.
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

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or has another type, and the message names the
    // field.
    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mStlTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tab_layout, "field 'mStlTabLayout'", SlidingTabLayout.class);
    target.mVpFragmentContainer = Utils.findRequiredViewAsType(source, R.id.vp_fragment_container, "field 'mVpFragmentContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // The reference is cleared before the fields, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mStlTabLayout = null;
    target.mVpFragmentContainer = null;
  }
}
