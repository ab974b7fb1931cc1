/*
 * Attaches the avatar and nickname views of a team member row to a MembersViewHolder, and detaches
 * them later. The constructor fills both fields by view id, and unbind clears them and works only
 * once.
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

public class TeamInfoMembersAdapter$MembersViewHolder_ViewBinding implements Unbinder {
  private TeamInfoMembersAdapter.MembersViewHolder target;

  @UiThread
  public TeamInfoMembersAdapter$MembersViewHolder_ViewBinding(TeamInfoMembersAdapter.MembersViewHolder target,
      View source) {
    this.target = target;

    // Throws with the field name if the row lacks this id or the view is not a
    // QMUIRadiusImageView.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvAvatar'", QMUIRadiusImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamInfoMembersAdapter.MembersViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvUsername = null;
  }
}
