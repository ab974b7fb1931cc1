/*
 * Binds the campus fragment's five view fields from an inflated root view by id and sets them back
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

public class IndexMyCampusFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private IndexMyCampusFragment target;

    @UiThread
    public IndexMyCampusFragment_ViewBinding(IndexMyCampusFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing from source, and the
        // quoted field name is used in that error message.
        target.mRvEventListView = Utils.findRequiredViewAsType(source, R.id.rv_event_list_view, "field 'mRvEventListView'", RecyclerView.class);
        target.mSrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSrlRefreshLayout'", SmartRefreshLayout.class);
        target.mTvCampus = Utils.findRequiredViewAsType(source, R.id.tv_campus, "field 'mTvCampus'", TextView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.cel_empty_layout, "field 'mEmptyLayout'", CustomEmptyLayout.class);
        target.mRvEmptyLayout = Utils.findRequiredViewAsType(source, R.id.cel_empty_layout_rv, "field 'mRvEmptyLayout'", CustomEmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexMyCampusFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields is what makes the fragment's null checks on mSrlRefreshLayout skip
        // work after the view is gone.
        target.mRvEventListView = null;
        target.mSrlRefreshLayout = null;
        target.mTvCampus = null;
        target.mEmptyLayout = null;
        target.mRvEmptyLayout = null;
    }
}
