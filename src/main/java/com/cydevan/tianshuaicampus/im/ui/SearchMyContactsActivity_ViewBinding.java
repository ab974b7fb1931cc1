/*
 * Fills the five view fields of SearchMyContactsActivity by looking up their ids in a root view,
 * and clears them again on unbind. The one-argument constructor searches the activity's whole
 * window. unbind releases the activity and throws if called a second time.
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

public class SearchMyContactsActivity_ViewBinding implements Unbinder {
    private SearchMyContactsActivity target;

    @UiThread
    public SearchMyContactsActivity_ViewBinding(SearchMyContactsActivity target) {
        // Uses the window's decor view as the root, so the ids are found anywhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchMyContactsActivity_ViewBinding(SearchMyContactsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from source or its view is not of the
        // stated class.
        target.mIBtnBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mIBtnBack'", ImageButton.class);
        target.mEtSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'mEtSearchView'", EditText.class);
        target.mIBtnClearContent = Utils.findRequiredViewAsType(source, R.id.ib_delete_content, "field 'mIBtnClearContent'", ImageButton.class);
        target.mRvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
        target.mTvEmptyWarning = Utils.findRequiredViewAsType(source, R.id.tv_empty_warning, "field 'mTvEmptyWarning'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchMyContactsActivity target = this.target;
        // Clearing target before the fields makes a repeated unbind fail instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any listener that touches these fields will meet null references.
        target.mIBtnBack = null;
        target.mEtSearchView = null;
        target.mIBtnClearContent = null;
        target.mRvSearchResult = null;
        target.mTvEmptyWarning = null;
    }
}
