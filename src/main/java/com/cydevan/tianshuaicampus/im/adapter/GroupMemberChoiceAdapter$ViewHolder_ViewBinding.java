/*
 * Finds the avatar ImageView of a member-choice ViewHolder by id and stores it in the holder, and
 * clears it again on unbind. A second unbind throws because the target is already null.
 */
package com.cydevan.tianshuaicampus.im.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class GroupMemberChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupMemberChoiceAdapter.ViewHolder target;

  @UiThread
  public GroupMemberChoiceAdapter$ViewHolder_ViewBinding(GroupMemberChoiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the field name in the message if member_avatar is missing from the layout or is
    // not an ImageView.
    target.mIvMemberAvatar = Utils.findRequiredViewAsType(source, R.id.member_avatar, "field 'mIvMemberAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberChoiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMemberAvatar = null;
  }
}
