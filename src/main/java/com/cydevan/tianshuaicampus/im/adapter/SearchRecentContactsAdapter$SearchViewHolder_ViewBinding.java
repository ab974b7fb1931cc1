/*
 * Attaches the label text view of a network-search row to a SearchViewHolder and detaches it on
 * unbind, which may run only once.
 */
package com.cydevan.tianshuaicampus.im.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class SearchRecentContactsAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  private SearchRecentContactsAdapter.SearchViewHolder target;

  @UiThread
  public SearchRecentContactsAdapter$SearchViewHolder_ViewBinding(SearchRecentContactsAdapter.SearchViewHolder target,
      View source) {
    this.target = target;

    // This row also uses the tv_label id, and the lookup throws if that id is missing or is not a
    // TextView.
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRecentContactsAdapter.SearchViewHolder target = this.target;
    // A repeated unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLabel = null;
  }
}
