/*
 * Binds the view fields of NewFriendRequestDetailActivity to views in its layout and clears them
 * again. The one-argument constructor searches the activity's decor view. The two-argument
 * constructor assigns each field by id from the given root, and unbind sets the fields back to
 * null.
 */
package com.cydevan.tianshuaicampus.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;

public class NewFriendRequestDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as already cleared.
   */
  private NewFriendRequestDetailActivity target;

  @UiThread
  public NewFriendRequestDetailActivity_ViewBinding(NewFriendRequestDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFriendRequestDetailActivity_ViewBinding(NewFriendRequestDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup requires a view with that id and type. A missing or mismatched view makes
    // ButterKnife throw, with the quoted field name in the message.
    target.mToolbarIBtnBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIBtnBack'", ImageButton.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.qiv_user_avatar, "field 'mIvUserAvatar'", QMUIRadiusImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvCampusNum = Utils.findRequiredViewAsType(source, R.id.tv_campus_num, "field 'mTvCampusNum'", TextView.class);
    target.mTvCampusName = Utils.findRequiredViewAsType(source, R.id.tv_campus_name, "field 'mTvCampusName'", TextView.class);
    target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTvSignature'", TextView.class);
    target.mTvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'mTvRemarks'", TextView.class);
    target.mTvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'mTvRefuse'", TextView.class);
    target.mTvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendRequestDetailActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbind returns, every bound field of the activity is null, so code that runs later must
    // not touch these views.
    target.mToolbarIBtnBack = null;
    target.mIvUserAvatar = null;
    target.mTvUsername = null;
    target.mTvCampusNum = null;
    target.mTvCampusName = null;
    target.mTvSignature = null;
    target.mTvRemarks = null;
    target.mTvRefuse = null;
    target.mTvAgree = null;
  }
}
