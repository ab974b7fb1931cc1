/*
 * Fills the six view fields of SearchNewFriendsActivity, including the refresh layout and the
 * empty layout, by looking up their ids in a root view. unbind sets each one back to null. The
 * one-argument constructor searches the whole window. A second unbind throws.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;

public class SearchNewFriendsActivity_ViewBinding implements Unbinder {
    private SearchNewFriendsActivity target;

    @UiThread
    public SearchNewFriendsActivity_ViewBinding(SearchNewFriendsActivity target) {
        // The decor view covers the full window, so every id in the activity's layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchNewFriendsActivity_ViewBinding(SearchNewFriendsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the stated
        // class, so a layout change that renames one of these ids fails here.
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        target.mIbBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
        target.mEtInputBox = Utils.findRequiredViewAsType(source, R.id.et_input_box, "field 'mEtInputBox'", EditText.class);
        target.mRvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.cel_empty_layout, "field 'mEmptyLayout'", CustomEmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchNewFriendsActivity target = this.target;
        // target is cleared before the fields, so calling unbind twice throws rather than passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once unbound, presenter callbacks such as onRequestSuccess would find these fields null.
        target.mTvSearch = null;
        target.mIbBack = null;
        target.mEtInputBox = null;
        target.mRvSearchResult = null;
        target.mSmartRefreshLayout = null;
        target.mEmptyLayout = null;
    }
}
