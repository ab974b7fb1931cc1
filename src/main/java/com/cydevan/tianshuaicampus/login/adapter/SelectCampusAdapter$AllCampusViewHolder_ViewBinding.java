/*
 * Fills and clears the mTvCampusName field of a SelectCampusAdapter.AllCampusViewHolder. The
 * constructor finds R.id.tv_campus_name under the source view, and unbind drops both that field
 * and the held holder.
 */
package com.cydevan.tianshuaicampus.login.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class SelectCampusAdapter$AllCampusViewHolder_ViewBinding implements Unbinder {
  private SelectCampusAdapter.AllCampusViewHolder target;

  @UiThread
  public SelectCampusAdapter$AllCampusViewHolder_ViewBinding(
      SelectCampusAdapter.AllCampusViewHolder target, View source) {
    this.target = target;

    target.mTvCampusName = Utils.findRequiredViewAsType(source, R.id.tv_campus_name, "field 'mTvCampusName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCampusAdapter.AllCampusViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCampusName = null;
  }
}
