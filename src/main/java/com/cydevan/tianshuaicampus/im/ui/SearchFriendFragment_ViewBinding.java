/*
 * Fills SearchFriendFragment's search bar and result list fields by looking up their ids in the
 * given root view. unbind clears both fields and releases the fragment, and a second call throws.
 */
package com.cydevan.tianshuaicampus.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class SearchFriendFragment_ViewBinding implements Unbinder {
    private SearchFriendFragment target;

    @UiThread
    public SearchFriendFragment_ViewBinding(SearchFriendFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class.
        target.mEtSearchBar = Utils.findRequiredViewAsType(source, R.id.et_search_bar, "field 'mEtSearchBar'", EditText.class);
        target.mRvSearchResultList = Utils.findRequiredViewAsType(source, R.id.rv_search_result_list, "field 'mRvSearchResultList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFriendFragment target = this.target;
        // Clearing target first makes a second unbind fail at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearchBar = null;
        target.mRvSearchResultList = null;
    }
}
