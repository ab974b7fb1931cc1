/*
 * Puts the toolbar, contribution list and refresh layout of MyContributeActivity into its fields,
 * and sets them back to null on unbind(). The one-argument constructor looks views up under the
 * window's decor view, so it must run after the content view is set.
 */
package com.cydevan.tianshuaicampus.mine.ui;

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

public class MyContributeActivity_ViewBinding implements Unbinder {
  private MyContributeActivity target;

  @UiThread
  public MyContributeActivity_ViewBinding(MyContributeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyContributeActivity_ViewBinding(MyContributeActivity target, View source) {
    this.target = target;

    // Throws when the id is missing from the layout or the view has another type, and the message
    // names the field.
    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mRvContributeList = Utils.findRequiredViewAsType(source, R.id.rv_contribute_list, "field 'mRvContributeList'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContributeActivity target = this.target;
    // unbind() works once: the target is dropped before the fields are nulled, so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mRvContributeList = null;
    target.mSmartRefreshLayout = null;
  }
}
