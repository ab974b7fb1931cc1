/*
 * Connects SearchAllFragment's list field to the rv_all_search view inside a given root view, and
 * clears that field again on unbind.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class SearchAllFragment_ViewBinding implements Unbinder {
  private SearchAllFragment target;

  @UiThread
  public SearchAllFragment_ViewBinding(SearchAllFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView; the quoted field name is used in
    // that error message.
    target.mRvAllSearch = Utils.findRequiredViewAsType(source, R.id.rv_all_search, "field 'mRvAllSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllFragment target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAllSearch = null;
  }
}
