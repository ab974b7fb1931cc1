/*
 * Looks up the four row views of a search-result ViewHolder by resource id and stores them in its
 * fields, and clears them again on unbind. The constructor fills the fields. Each binding can be
 * unbound only once.
 */
package com.cydevan.tianshuaicampus.im.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.cydevan.tianshuaicampus.R;

public class CreateGroupSearchFriendResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateGroupSearchFriendResultAdapter.ViewHolder target;

  @UiThread
  public CreateGroupSearchFriendResultAdapter$ViewHolder_ViewBinding(
      CreateGroupSearchFriendResultAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the message, if the id is absent from the
    // row layout or has another view type, so the layout must keep all four ids.
    target.mCbIsChoice = Utils.findRequiredViewAsType(source, R.id.cb_is_choice, "field 'mCbIsChoice'", CheckBox.class);
    target.mCiFriendsHeader = Utils.findRequiredViewAsType(source, R.id.ci_friends_header, "field 'mCiFriendsHeader'", CircleImageView.class);
    target.mTvFriendsName = Utils.findRequiredViewAsType(source, R.id.tv_friends_name, "field 'mTvFriendsName'", TextView.class);
    target.mTvFriendsSchool = Utils.findRequiredViewAsType(source, R.id.tv_friends_school, "field 'mTvFriendsSchool'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupSearchFriendResultAdapter.ViewHolder target = this.target;
    // The target reference serves as the bound flag: it is nulled before the fields are cleared,
    // so a second unbind throws instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbIsChoice = null;
    target.mCiFriendsHeader = null;
    target.mTvFriendsName = null;
    target.mTvFriendsSchool = null;
  }
}
