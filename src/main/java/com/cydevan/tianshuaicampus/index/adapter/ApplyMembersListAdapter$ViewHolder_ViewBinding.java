/*
 * Binds the avatar and name views of an ApplyMembersListAdapter row holder by id, and clears them
 * again on unbind.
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

public class ApplyMembersListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplyMembersListAdapter.ViewHolder target;

  @UiThread
  public ApplyMembersListAdapter$ViewHolder_ViewBinding(ApplyMembersListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. The quoted field name labels the
    // exception raised when it doesn't.
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mUserAvatar'", QMUIRadiusImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyMembersListAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserAvatar = null;
    target.mUserName = null;
  }
}
