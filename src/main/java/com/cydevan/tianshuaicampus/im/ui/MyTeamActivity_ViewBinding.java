/*
 * Fills the five view fields of MyTeamActivity by looking up their ids in a source view, and nulls
 * them again on unbind. ButterKnife's findRequiredViewAsType fails with the given field
 * description if a view is missing or has another type.
 */
package com.cydevan.tianshuaicampus.im.ui;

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

public class MyTeamActivity_ViewBinding implements Unbinder {

    private MyTeamActivity target;

    @UiThread
    public MyTeamActivity_ViewBinding(MyTeamActivity activity) {
        // With only the activity given, lookups start at its window's decor view, so the content
        // layout must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MyTeamActivity_ViewBinding(MyTeamActivity target, View source) {
        this.target = target;

        target.mIBtnBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mIBtnBack'",
                ImageButton.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mTvToolbarTitle'",
                TextView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout,"field 'srlRefreshLayout'",
                SmartRefreshLayout.class);
        target.rvMyTeam = Utils.findRequiredViewAsType(source, R.id.rv_my_team, "field 'rvMyTeam'",
                RecyclerView.class);
        target.celEmptyLayout = Utils.findRequiredViewAsType(source, R.id.cel_empty_layout, "field 'celEmptyLayout'",
                CustomEmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTeamActivity activity = this.target;
        // A repeated unbind throws here, because target was cleared on the first call.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind fails fast.
        this.target = null;

        activity.mIBtnBack = null;
        activity.mTvToolbarTitle = null;
        activity.srlRefreshLayout = null;
        activity.rvMyTeam = null;
        activity.celEmptyLayout = null;
    }
}
