/*
 * Connects each view field of ThemeDetailActivity to the view with the matching id under a source
 * view, and clears those fields again in unbind. The one-argument constructor uses the activity's
 * window decor view as the source, so it can only work once the activity's content view is set.
 * Construction and unbind form a pair: the fields are usable only between them, and unbind may run
 * just once.
 */
package com.cydevan.tianshuaicampus.moments.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydevan.tianshuaicampus.R;

public class ThemeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind, and is null afterwards, which is how
   * a repeated unbind is detected.
   */
  private ThemeDetailActivity target;

  @UiThread
  public ThemeDetailActivity_ViewBinding(ThemeDetailActivity target) {
    // The decor view holds the whole window hierarchy, so every id below is searched across the
    // full layout shown by the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeDetailActivity_ViewBinding(ThemeDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field when the id is missing
    // or the view is not of the given class. A layout change that drops or retypes any of these
    // fourteen views therefore fails here, at binding, rather than at a later use.
    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mToolbarImageBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_image_btn, "field 'mToolbarImageBtn'", ImageButton.class);
    target.mIvThemePhotoCover = Utils.findRequiredViewAsType(source, R.id.iv_theme_photo_cover, "field 'mIvThemePhotoCover'", ImageView.class);
    target.mIvThemePhoto = Utils.findRequiredViewAsType(source, R.id.iv_theme_photo, "field 'mIvThemePhoto'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mTvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'mTvReadNum'", TextView.class);
    target.mRlThemeDetail = Utils.findRequiredViewAsType(source, R.id.rl_theme_detail, "field 'mRlThemeDetail'", RelativeLayout.class);
    target.mStlTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tab_layout, "field 'mStlTabLayout'", SlidingTabLayout.class);
    target.mSrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSrlRefreshLayout'", SmartRefreshLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mVpFragmentContainer = Utils.findRequiredViewAsType(source, R.id.vp_fragment_container, "field 'mVpFragmentContainer'", ViewPager.class);
    target.mClLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'mClLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the views means a second unbind call fails on the null check
    // above.
    this.target = null;

    // Setting every view field to null stops the activity from keeping references to the old view
    // hierarchy, and any code that reads these fields after unbind sees null.
    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mToolbarImageBtn = null;
    target.mIvThemePhotoCover = null;
    target.mIvThemePhoto = null;
    target.mTvTitle = null;
    target.mTvCommentNum = null;
    target.mTvReadNum = null;
    target.mRlThemeDetail = null;
    target.mStlTabLayout = null;
    target.mSrlRefreshLayout = null;
    target.mAppbar = null;
    target.mVpFragmentContainer = null;
    target.mClLayout = null;
  }
}
