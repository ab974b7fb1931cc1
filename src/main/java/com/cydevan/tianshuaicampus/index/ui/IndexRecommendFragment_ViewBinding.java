/*
 * Binds IndexRecommendFragment's list and refresh layout from a view tree and clears them again.
 * The constructor looks up each view by id and type and assigns it to the fragment's field. unbind
 * nulls those fields and throws on a second call.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydevan.tianshuaicampus.R;

public class IndexRecommendFragment_ViewBinding implements Unbinder {
  private IndexRecommendFragment target;

  @UiThread
  public IndexRecommendFragment_ViewBinding(IndexRecommendFragment target, View source) {
    this.target = target;

    target.mRvSearchUserListView = Utils.findRequiredViewAsType(source, R.id.rv_search_user_list_view, "field 'mRvSearchUserListView'", RecyclerView.class);
    target.mSrlAllLayout = Utils.findRequiredViewAsType(source, R.id.srl_all_layout, "field 'mSrlAllLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexRecommendFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSearchUserListView = null;
    target.mSrlAllLayout = null;
  }
}
