/*
 * Binds the nearby fragment's four view fields from an inflated root view by id and sets them back
 * to null on unbind.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;

public class IndexNearbyFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private IndexNearbyFragment target;

    @UiThread
    public IndexNearbyFragment_ViewBinding(IndexNearbyFragment target, View source) {
        this.target = target;

        // The city label is looked up under R.id.tv_campus, and the empty layout under
        // R.id.cel_empty_layout.
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_campus, "field 'mTvCity'", TextView.class);
        target.mRvEventListView = Utils.findRequiredViewAsType(source, R.id.rv_event_list_view, "field 'mRvEventListView'", RecyclerView.class);
        target.mSrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSrlRefreshLayout'", SmartRefreshLayout.class);
        target.mEmptyLayoutRv = Utils.findRequiredViewAsType(source, R.id.cel_empty_layout, "field 'mEmptyLayoutRv'", CustomEmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexNearbyFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's null checks on mSrlRefreshLayout skip the finish calls for
        // late responses.
        target.mTvCity = null;
        target.mRvEventListView = null;
        target.mSrlRefreshLayout = null;
        target.mEmptyLayoutRv = null;
    }
}
