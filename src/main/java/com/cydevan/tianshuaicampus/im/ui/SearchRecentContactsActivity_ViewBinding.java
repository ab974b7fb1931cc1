/*
 * Binds the four view fields of SearchRecentContactsActivity to views found by id under a root
 * view, and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Utils.findRequiredViewAsType fails at once if an id is missing or the
 * view has an unexpected type. unbind can succeed only once per binding.
 */
package com.cydevan.tianshuaicampus.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class SearchRecentContactsActivity_ViewBinding implements Unbinder {
    private SearchRecentContactsActivity target;

    @UiThread
    public SearchRecentContactsActivity_ViewBinding(SearchRecentContactsActivity target) {
        // The activity's content must already be set, or the decor view will not contain these
        // ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchRecentContactsActivity_ViewBinding(SearchRecentContactsActivity target, View source) {
        this.target = target;

        // The string names the field in the error that is raised if the lookup fails.
        target.mIbBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
        target.mEtSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'mEtSearchInput'", EditText.class);
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        target.mRvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchRecentContactsActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before its fields are cleared, so the binding no longer
        // holds the activity.
        this.target = null;

        target.mIbBack = null;
        target.mEtSearchInput = null;
        target.mTvSearch = null;
        target.mRvSearchResult = null;
    }
}
