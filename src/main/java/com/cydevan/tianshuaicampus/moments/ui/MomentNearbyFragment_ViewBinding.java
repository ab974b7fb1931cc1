/*
 * Binds MomentNearbyFragment's list, refresh layout and empty-state layout from its inflated view
 * with ButterKnife, and unbind clears those three fields.
 */
package com.cydevan.tianshuaicampus.moments.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;

public class MomentNearbyFragment_ViewBinding implements Unbinder {
  private MomentNearbyFragment target;

  /**
   * Looks up each required id under the fragment's root view; a missing or wrongly typed view
   * throws, naming the field.
   */
  @UiThread
  public MomentNearbyFragment_ViewBinding(MomentNearbyFragment target, View source) {
    this.target = target;

    target.mRvMomentAllListView = Utils.findRequiredViewAsType(source, R.id.rv_moment_all_list_view, "field 'mRvMomentAllListView'", RecyclerView.class);
    target.mSrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSrlRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.cel_empty_layout, "field 'mEmptyLayout'", CustomEmptyLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because target is already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    MomentNearbyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMomentAllListView = null;
    target.mSrlRefreshLayout = null;
    target.mEmptyLayout = null;
  }
}
