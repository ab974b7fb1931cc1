/*
 * Fills the six view fields of MyContactsActivity by looking up their ids in a source view, and
 * nulls them again on unbind. ButterKnife's findRequiredViewAsType fails with the given field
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

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;
import com.cydevan.tianshuaicampus.widget.SideLitterBarView;

public class MyContactsActivity_ViewBinding implements Unbinder {
    private MyContactsActivity target;

    @UiThread
    public MyContactsActivity_ViewBinding(MyContactsActivity activity) {
        // With only the activity given, views are searched under its window's decor view, so the
        // content layout must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MyContactsActivity_ViewBinding(MyContactsActivity target, View source) {
        this.target = target;

        target.mIBtnToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mIBtnToolbarBack'",
                ImageButton.class);
        target.mRvMyContacts = Utils.findRequiredViewAsType(source, R.id.rv_my_contacts,"field 'mRvMyContacts'",
                RecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.cel_empty_layout,"field 'mEmptyLayout'",
                CustomEmptyLayout.class);
        target.mSideLitterBarView = Utils.findRequiredViewAsType(source, R.id.side_navigation, "field 'mSideLitterBarView'",
                SideLitterBarView.class);
        target.mTvCenterLetter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvCenterLetter'",
                TextView.class);
        target.mTvSearchView = Utils.findRequiredViewAsType(source, R.id.tv_search_view, "field 'mTvSearchView'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws instead of silently clearing again.
        MyContactsActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference first makes any later unbind fail fast. The field resets below
        // release the views held by the activity.
        this.target = null;

        activity.mIBtnToolbarBack = null;
        activity.mRvMyContacts = null;
        activity.mEmptyLayout = null;
        activity.mSideLitterBarView = null;
        activity.mTvCenterLetter = null;
        activity.mTvSearchView = null;
    }
}
