/*
 * Binds MomentMyCampusFragment's list, refresh layout and empty-state layout to views in its root
 * with ButterKnife, and unbind nulls those three fields.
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

public class MomentMyCampusFragment_ViewBinding implements Unbinder {
  private MomentMyCampusFragment target;

  /**
   * A fragment binding takes its inflated root as source; any absent or mistyped view throws an
   * error naming the field.
   */
  @UiThread
  public MomentMyCampusFragment_ViewBinding(MomentMyCampusFragment target, View source) {
    this.target = target;

    target.mRvMomentAllListView = Utils.findRequiredViewAsType(source, R.id.rv_moment_all_list_view, "field 'mRvMomentAllListView'", RecyclerView.class);
    target.mSrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSrlRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.cel_empty_layout, "field 'mEmptyLayout'", CustomEmptyLayout.class);
  }

  /**
   * Only the first call succeeds, since target is set to null before the fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MomentMyCampusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMomentAllListView = null;
    target.mSrlRefreshLayout = null;
    target.mEmptyLayout = null;
  }
}
