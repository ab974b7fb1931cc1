/*
 * Attaches the avatar and three text views of a new-friend search row to a UserInfoViewHolder, and
 * detaches them later. The constructor fills the holder fields by view id, and unbind clears them
 * and works only once.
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

public class SearchNewFriendsResultAdapter$UserInfoViewHolder_ViewBinding implements Unbinder {
  private SearchNewFriendsResultAdapter.UserInfoViewHolder target;

  @UiThread
  public SearchNewFriendsResultAdapter$UserInfoViewHolder_ViewBinding(SearchNewFriendsResultAdapter.UserInfoViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the row has no view with this id or the view is
    // of another class.
    target.mQivUserAvatar = Utils.findRequiredViewAsType(source, R.id.qiv_user_avatar, "field 'mQivUserAvatar'", QMUIRadiusImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvCampusName = Utils.findRequiredViewAsType(source, R.id.tv_campus_name, "field 'mTvCampusName'", TextView.class);
    target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTvSignature'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNewFriendsResultAdapter.UserInfoViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQivUserAvatar = null;
    target.mTvUsername = null;
    target.mTvCampusName = null;
    target.mTvSignature = null;
  }
}
