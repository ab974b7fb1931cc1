/*
 * Wires the contact row holder of MyContactsAdapter to its layout: the constructor looks up the
 * avatar image and name text by id and stores them in the holder, and unbind clears the target and
 * both fields.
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

public class MyContactsAdapter$MyContactsViewHolder_ViewBinding implements Unbinder {
  private MyContactsAdapter.MyContactsViewHolder target;

  @UiThread
  public MyContactsAdapter$MyContactsViewHolder_ViewBinding(
      MyContactsAdapter.MyContactsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the layout lacks this id
    // or the view has another type.
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", QMUIRadiusImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContactsAdapter.MyContactsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserAvatar = null;
    target.mTvUsername = null;
  }
}
