/*
 * Wires the group row holder of MyTeamAdapter to its layout: the constructor fills the avatar and
 * group name fields from views found by id, and unbind nulls the target and both fields, throwing
 * if called twice.
 */
package com.cydevan.tianshuaicampus.im.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;

public class MyTeamAdapter$MyTeamViewHolder_ViewBinding implements Unbinder {
  private MyTeamAdapter.MyTeamViewHolder target;

  @UiThread
  public MyTeamAdapter$MyTeamViewHolder_ViewBinding(MyTeamAdapter.MyTeamViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks the id or holds
    // another view type.
    target.mTeamAvatar = Utils.findRequiredViewAsType(source, R.id.iv_team_avatar, "field 'mTeamAvatar'", QMUIRadiusImageView.class);
    target.mTvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'mTvTeamName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamAdapter.MyTeamViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeamAvatar = null;
    target.mTvTeamName = null;
  }
}
