/*
 * Wires a UserInfoViewHolder to the views of the profile header row. The constructor finds each
 * view by id in the source view, checks its class and stores it in the matching holder field.
 * unbind sets those ten fields back to null. A missing id or a wrong view class fails at
 * construction, with a message naming the field.
 */
package com.cydevan.tianshuaicampus.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;

public class HomePageAdapter$UserInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private HomePageAdapter.UserInfoViewHolder target;

  @UiThread
  public HomePageAdapter$UserInfoViewHolder_ViewBinding(HomePageAdapter.UserInfoViewHolder target,
      View source) {
    this.target = target;

    target.mBivBackground = Utils.findRequiredViewAsType(source, R.id.biv_background, "field 'mBivBackground'", ImageView.class);
    // Both holders look up riv_user_avatar and tv_user_name; each resolves them inside its own
    // inflated layout.
    target.mQMUIRadiusAvatar = Utils.findRequiredViewAsType(source, R.id.riv_user_avatar, "field 'mQMUIRadiusAvatar'", QMUIRadiusImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    target.mTvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'mTvFollowNum'", TextView.class);
    target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mTvFansNum'", TextView.class);
    target.mTvPublishNum = Utils.findRequiredViewAsType(source, R.id.tv_publish_num, "field 'mTvPublishNum'", TextView.class);
    target.mRlMyFollowed = Utils.findRequiredViewAsType(source, R.id.rl_my_followed, "field 'mRlMyFollowed'", RelativeLayout.class);
    target.mRlMyFans = Utils.findRequiredViewAsType(source, R.id.rl_my_fans, "field 'mRlMyFans'", RelativeLayout.class);
    target.mRlMyPublished = Utils.findRequiredViewAsType(source, R.id.rl_my_published, "field 'mRlMyPublished'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageAdapter.UserInfoViewHolder target = this.target;
    // Unbinding twice is a usage error and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBivBackground = null;
    target.mQMUIRadiusAvatar = null;
    target.mTvUserName = null;
    target.mTvSign = null;
    target.mTvFollowNum = null;
    target.mTvFansNum = null;
    target.mTvPublishNum = null;
    target.mRlMyFollowed = null;
    target.mRlMyFans = null;
    target.mRlMyPublished = null;
  }
}
