/*
 * Attaches the label text view of a section-label row to a LabelViewHolder and detaches it on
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

public class SearchRecentContactsAdapter$LabelViewHolder_ViewBinding implements Unbinder {
  private SearchRecentContactsAdapter.LabelViewHolder target;

  @UiThread
  public SearchRecentContactsAdapter$LabelViewHolder_ViewBinding(SearchRecentContactsAdapter.LabelViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no TextView with the id tv_label.
    target.mTvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabelName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRecentContactsAdapter.LabelViewHolder target = this.target;
    // A second unbind finds target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLabelName = null;
  }
}
