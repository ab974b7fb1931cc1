/*
 * Wires the friend request row holder of NewFriendsNotificationAdapter to its layout. The
 * constructor looks up the avatar, name, remarks, status text and agree button by id and stores
 * them in the holder; unbind drops the target and nulls all five fields so the holder stops
 * referencing the row's views.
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

public class NewFriendsNotificationAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  private NewFriendsNotificationAdapter.NotificationViewHolder target;

  @UiThread
  public NewFriendsNotificationAdapter$NotificationViewHolder_ViewBinding(
      NewFriendsNotificationAdapter.NotificationViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws with the field name
    // in the message, so the layout must keep all five ids.
    target.mRivUserAvatar = Utils.findRequiredViewAsType(source, R.id.riv_user_avatar, "field 'mRivUserAvatar'", QMUIRadiusImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'mTvRemarks'", TextView.class);
    target.mTvNotificationStatus = Utils.findRequiredViewAsType(source, R.id.tv_notification_status, "field 'mTvNotificationStatus'", TextView.class);
    target.mTvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendsNotificationAdapter.NotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRivUserAvatar = null;
    target.mTvUsername = null;
    target.mTvRemarks = null;
    target.mTvNotificationStatus = null;
    target.mTvAgree = null;
  }
}
