/*
 * Connects the two views of a SelectAdapter.CommonViewHolder row, the text label and the selection
 * icon, by looking up their ids in the row's root view. unbind clears both fields. A missing or
 * wrongly typed id throws during construction, and a second unbind throws IllegalStateException.
 */
package com.cydevan.tianshuaicampus.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class SelectAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  private SelectAdapter.CommonViewHolder target;

  @UiThread
  public SelectAdapter$CommonViewHolder_ViewBinding(SelectAdapter.CommonViewHolder target,
      View source) {
    this.target = target;

    target.tvItemText = Utils.findRequiredViewAsType(source, R.id.tv_item_text, "field 'tvItemText'", TextView.class);
    target.ibSelected = Utils.findRequiredViewAsType(source, R.id.ib_selected, "field 'ibSelected'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAdapter.CommonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemText = null;
    target.ibSelected = null;
  }
}
