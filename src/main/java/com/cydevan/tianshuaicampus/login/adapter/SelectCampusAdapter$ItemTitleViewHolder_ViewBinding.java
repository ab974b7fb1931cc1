/*
 * Fills and clears the mTvItemTitle field of a SelectCampusAdapter.ItemTitleViewHolder. The
 * constructor finds R.id.tv_hot_text under the source view, and unbind drops both that field and
 * the held holder.
 */
package com.cydevan.tianshuaicampus.login.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class SelectCampusAdapter$ItemTitleViewHolder_ViewBinding implements Unbinder {
  private SelectCampusAdapter.ItemTitleViewHolder target;

  @UiThread
  public SelectCampusAdapter$ItemTitleViewHolder_ViewBinding(
      SelectCampusAdapter.ItemTitleViewHolder target, View source) {
    this.target = target;

    target.mTvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_text, "field 'mTvItemTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCampusAdapter.ItemTitleViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemTitle = null;
  }
}
