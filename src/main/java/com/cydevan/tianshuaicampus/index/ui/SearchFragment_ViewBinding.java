/*
 * Binds SearchFragment's tab layout and pager fields to the views found by id in the inflated
 * layout, and sets those fields back to null on unbind.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.cydevan.tianshuaicampus.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.mStlTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tab_layout, "field 'mStlTabLayout'", SlidingTabLayout.class);
    target.mVpFragmentContainer = Utils.findRequiredViewAsType(source, R.id.vp_fragment_container, "field 'mVpFragmentContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStlTabLayout = null;
    target.mVpFragmentContainer = null;
  }
}
