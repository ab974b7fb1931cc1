/*
 * Binds the avatar, name and campus views of an EventUserListAdapter row holder by id, and clears
 * them on unbind.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;

public class EventUserListAdapter$UserListViewHolder_ViewBinding implements Unbinder {
  private EventUserListAdapter.UserListViewHolder target;

  @UiThread
  public EventUserListAdapter$UserListViewHolder_ViewBinding(
      EventUserListAdapter.UserListViewHolder target, View source) {
    this.target = target;

    // Each view must exist under its id and match the requested class, or binding fails with an
    // exception naming the quoted field.
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.qiv_user_avatar, "field 'mIvUserAvatar'", QMUIRadiusImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserCampus = Utils.findRequiredViewAsType(source, R.id.tv_user_campus, "field 'mTvUserCampus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventUserListAdapter.UserListViewHolder target = this.target;
    // Clearing works only once: target is set to null first, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserAvatar = null;
    target.mTvUserName = null;
    target.mTvUserCampus = null;
  }
}
