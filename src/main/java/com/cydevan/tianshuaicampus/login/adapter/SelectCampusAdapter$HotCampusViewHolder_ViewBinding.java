/*
 * Fills and clears the mFltHotCampus field of a SelectCampusAdapter.HotCampusViewHolder. The
 * constructor finds R.id.ftl_hot_campus under the source view as a FlowTagLayout, and unbind drops
 * both that field and the held holder.
 */
package com.cydevan.tianshuaicampus.login.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hhl.library.FlowTagLayout;
import com.cydevan.tianshuaicampus.R;

public class SelectCampusAdapter$HotCampusViewHolder_ViewBinding implements Unbinder {
  private SelectCampusAdapter.HotCampusViewHolder target;

  @UiThread
  public SelectCampusAdapter$HotCampusViewHolder_ViewBinding(
      SelectCampusAdapter.HotCampusViewHolder target, View source) {
    this.target = target;

    target.mFltHotCampus = Utils.findRequiredViewAsType(source, R.id.ftl_hot_campus, "field 'mFltHotCampus'", FlowTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCampusAdapter.HotCampusViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFltHotCampus = null;
  }
}
