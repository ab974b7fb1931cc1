/*
 * Wires the team entry holder of MyContactsAdapter to its layout: the constructor stores the label
 * text and icon views found by id, and unbind drops the target and both references.
 */
package com.cydevan.tianshuaicampus.im.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class MyContactsAdapter$MyTeamViewHolder_ViewBinding implements Unbinder {
  private MyContactsAdapter.MyTeamViewHolder target;

  @UiThread
  public MyContactsAdapter$MyTeamViewHolder_ViewBinding(
      MyContactsAdapter.MyTeamViewHolder target, View source) {
    this.target = target;

    target.mTvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'mTvLabelName'", TextView.class);
    target.mIvTeamIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_team_icon, "field 'mIvTeamIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local lets this method clear the field first and still null the
    // holder's views; a repeated call throws.
    MyContactsAdapter.MyTeamViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLabelName = null;
    target.mIvTeamIcon = null;
  }
}
