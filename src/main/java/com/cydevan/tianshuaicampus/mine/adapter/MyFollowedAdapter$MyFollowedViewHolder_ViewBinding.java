/*
 * Connects a followed-list row holder to its views: the constructor finds the avatar, name,
 * signature and follow button by id and assigns them to the holder's fields, and unbind releases
 * them. ButterKnife.bind in the holder finds this class by the holder's class name and calls the
 * constructor.
 */
package com.cydevan.tianshuaicampus.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;

public class MyFollowedAdapter$MyFollowedViewHolder_ViewBinding implements Unbinder {
  private MyFollowedAdapter.MyFollowedViewHolder target;

  @UiThread
  public MyFollowedAdapter$MyFollowedViewHolder_ViewBinding(MyFollowedAdapter.MyFollowedViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", QMUIRadiusImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    target.mBtnFollowed = Utils.findRequiredViewAsType(source, R.id.btn_followed, "field 'mBtnFollowed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowedAdapter.MyFollowedViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserAvatar = null;
    target.mTvUsername = null;
    target.mTvSign = null;
    target.mBtnFollowed = null;
  }
}
