/*
 * Binds MomentFragment's five @BindView fields to views found in the fragment's root: the topic
 * and add buttons, the tab layout, the top navigation bar and the page container. unbind nulls
 * them. The ids here must match the annotations on MomentFragment, which reads these fields in
 * init.
 */
package com.cydevan.tianshuaicampus.moments.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.cydevan.tianshuaicampus.R;

public class MomentFragment_ViewBinding implements Unbinder {
  private MomentFragment target;

  /**
   * Each of the five lookups throws if its view is missing from source or is of another type, and
   * the quoted field name appears in the message.
   */
  @UiThread
  public MomentFragment_ViewBinding(MomentFragment target, View source) {
    this.target = target;

    target.mIbInitTopic = Utils.findRequiredViewAsType(source, R.id.ib_init_topic, "field 'mIbInitTopic'", ImageButton.class);
    target.mStlTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tab_layout, "field 'mStlTabLayout'", SlidingTabLayout.class);
    target.mIbAddMoment = Utils.findRequiredViewAsType(source, R.id.ib_add_moment, "field 'mIbAddMoment'", ImageButton.class);
    target.mRlTopNavigation = Utils.findRequiredViewAsType(source, R.id.rl_top_navigation, "field 'mRlTopNavigation'", RelativeLayout.class);
    target.mVpFragmentContainer = Utils.findRequiredViewAsType(source, R.id.vp_fragment_container, "field 'mVpFragmentContainer'", ViewPager.class);
  }

  /**
   * Clearing target first makes a repeated unbind throw; after that, the five view fields are
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    MomentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbInitTopic = null;
    target.mStlTabLayout = null;
    target.mIbAddMoment = null;
    target.mRlTopNavigation = null;
    target.mVpFragmentContainer = null;
  }
}
