/*
 * Puts the views of a home-page screen into fields of a HomePageActivity, and later sets those
 * fields back to null. The constructor looks up each view by id under a root view and stores it in
 * the matching field. unbind() nulls the same fields. It works only once per binding object,
 * because it drops the target reference first.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydevan.tianshuaicampus.R;

public class HomePageActivity_ViewBinding implements Unbinder {
  private HomePageActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or every required lookup fails.
   */
  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mToolbarImageBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_image_btn, "field 'mToolbarImageBtn'", ImageButton.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_news_list_view, "field 'mRvComment'", RecyclerView.class);
    target.mRlToolbarBtn = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_btn, "field 'mRlToolbarBtn'", RelativeLayout.class);
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
    // The divider is kept as a plain View, so no type cast is checked for it.
    target.mViewToolbarLine = Utils.findRequiredView(source, R.id.toolbar_divider_line, "field 'mViewToolbarLine'");
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageActivity target = this.target;
    // A null target means unbind() already ran. The reference is cleared before the fields, so a
    // repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mToolbarImageBtn = null;
    target.mRvComment = null;
    target.mRlToolbarBtn = null;
    target.mRlToolbar = null;
    target.mViewToolbarLine = null;
    target.mSmartRefreshLayout = null;
  }
}
