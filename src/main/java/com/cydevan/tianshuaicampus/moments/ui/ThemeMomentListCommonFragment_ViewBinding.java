/*
 * Butter Knife view binding for the fragment. The constructor finds rv_hot_list in the inflated
 * view and assigns it to mRvHotList, failing if the view is missing; unbind clears that field
 * again.
 */
package com.cydevan.tianshuaicampus.moments.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class ThemeMomentListCommonFragment_ViewBinding implements Unbinder {
  private ThemeMomentListCommonFragment target;

  @UiThread
  public ThemeMomentListCommonFragment_ViewBinding(ThemeMomentListCommonFragment target, View source) {
    this.target = target;

    target.mRvHotList = Utils.findRequiredViewAsType(source, R.id.rv_hot_list, "field 'mRvHotList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeMomentListCommonFragment target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHotList = null;
  }
}
