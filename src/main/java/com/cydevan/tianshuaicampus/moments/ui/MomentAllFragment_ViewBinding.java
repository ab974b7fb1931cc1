/*
 * Binds a MomentAllFragment's list, refresh layout and empty-state layout from the fragment's view
 * through ButterKnife, and nulls those three fields again on unbind.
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

public class MomentAllFragment_ViewBinding implements Unbinder {
  private MomentAllFragment target;

  /**
   * Takes the fragment's root view as source, because a fragment has no window of its own; a
   * missing or wrongly typed view throws here.
   */
  @UiThread
  public MomentAllFragment_ViewBinding(MomentAllFragment target, View source) {
    this.target = target;

    target.mRvMomentAllListView = Utils.findRequiredViewAsType(source, R.id.rv_moment_all_list_view, "field 'mRvMomentAllListView'", RecyclerView.class);
    target.mSrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSrlRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.cel_empty_layout, "field 'mEmptyLayout'", CustomEmptyLayout.class);
  }

  /**
   * A repeated call throws because target is cleared before the fields; the three view fields are
   * then nulled so the fragment stops referencing them.
   */
  @Override
  @CallSuper
  public void unbind() {
    MomentAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMomentAllListView = null;
    target.mSrlRefreshLayout = null;
    target.mEmptyLayout = null;
  }
}
