/*
 * Connects SearchActivity's four view fields to the views with matching ids under a source view,
 * by default the window's decor view, and nulls them again on unbind. Each lookup throws, naming
 * the field, if the id is missing or the view has another type.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searching the whole window requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.mIbBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
    target.mEtSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'mEtSearchInput'", EditText.class);
    target.mTvBtSearch = Utils.findRequiredViewAsType(source, R.id.tv_bt_search, "field 'mTvBtSearch'", TextView.class);
    target.mFlFragmentView = Utils.findRequiredViewAsType(source, R.id.fl_fragment_view, "field 'mFlFragmentView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbBack = null;
    target.mEtSearchInput = null;
    target.mTvBtSearch = null;
    target.mFlFragmentView = null;
  }
}
