/*
 * Attaches the name, last-message, time and avatar views of a recent-contact search row to a
 * ContactsViewHolder, and detaches them later. The constructor fills the holder fields by view id,
 * and unbind clears them and works only once.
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

public class SearchRecentContactsAdapter$ContactsViewHolder_ViewBinding implements Unbinder {
  private SearchRecentContactsAdapter.ContactsViewHolder target;

  @UiThread
  public SearchRecentContactsAdapter$ContactsViewHolder_ViewBinding(SearchRecentContactsAdapter.ContactsViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field name if the row has no view with this id or the view is of
    // another class.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvName'", TextView.class);
    target.mLastMessage = Utils.findRequiredViewAsType(source, R.id.tv_last_message, "field 'mLastMessage'", TextView.class);
    target.mTIme = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTIme'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvAvatar'", QMUIRadiusImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRecentContactsAdapter.ContactsViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mLastMessage = null;
    target.mTIme = null;
    target.mIvAvatar = null;
  }
}
