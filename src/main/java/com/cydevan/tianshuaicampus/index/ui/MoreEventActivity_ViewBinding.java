/*
 * Binds MoreEventActivity's five view fields from a view tree and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root, so the content view
 * must already be set for the lookups to succeed. The two-argument form looks up each id and
 * assigns the view, cast to the field's type. unbind nulls all five fields and throws if it is
 * called a second time.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;

public class MoreEventActivity_ViewBinding implements Unbinder {
  private MoreEventActivity target;

  @UiThread
  public MoreEventActivity_ViewBinding(MoreEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreEventActivity_ViewBinding(MoreEventActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or the view has another type. The quoted
    // field name goes into that error message.
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.cel_empty_layout, "field 'mEmptyLayout'", CustomEmptyLayout.class);
    target.mRvEventListView = Utils.findRequiredViewAsType(source, R.id.rv_event_list_view, "field 'mRvEventListView'", RecyclerView.class);
    target.mSrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSrlRefreshLayout'", SmartRefreshLayout.class);
    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreEventActivity target = this.target;
    // target is cleared before the fields, so any later unbind fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.mRvEventListView = null;
    target.mSrlRefreshLayout = null;
    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
  }
}
