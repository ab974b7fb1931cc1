/*
 * Looks up the menu button, tab strip, search button and pager of an IndexFragment by id,
 * type-checks them and assigns them to its fields; unbind nulls the same four fields and the
 * stored target, and a second unbind throws IllegalStateException.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.cydevan.tianshuaicampus.R;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  @UiThread
  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class, naming the field in the message.
    target.mIbMenu = Utils.findRequiredViewAsType(source, R.id.ib_menu, "field 'mIbMenu'", ImageButton.class);
    target.mStlTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tab_layout, "field 'mStlTabLayout'", SlidingTabLayout.class);
    target.mIbSearch = Utils.findRequiredViewAsType(source, R.id.ib_search, "field 'mIbSearch'", ImageButton.class);
    target.mVpFragmentContainer = Utils.findRequiredViewAsType(source, R.id.vp_fragment_container, "field 'mVpFragmentContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbMenu = null;
    target.mStlTabLayout = null;
    target.mIbSearch = null;
    target.mVpFragmentContainer = null;
  }
}
