/*
 * Copies the nine row views of a DiscoveryViewHolder out of its item view into the holder's fields
 * by resource ID, and later clears them again. The constructor does all the lookups at once, and
 * unbind undoes them. The constructor must come first, and unbind may run only once per binding.
 */
package com.cydevan.tianshuaicampus.discovery.adapter;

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

public class DiscoveryDisplayAdapter$DiscoveryViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. It is set to null by unbind, and a null value marks this binding
   * as already cleared.
   */
  private DiscoveryDisplayAdapter.DiscoveryViewHolder target;

  @UiThread
  public DiscoveryDisplayAdapter$DiscoveryViewHolder_ViewBinding(DiscoveryDisplayAdapter.DiscoveryViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the ID is absent from source or the view has another
    // type. The quoted field name only appears in that error message, so a layout change fails
    // here, at row creation.
    target.mRivPhoto = Utils.findRequiredViewAsType(source, R.id.riv_user_photo, "field 'mRivPhoto'", QMUIRadiusImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvCampusName = Utils.findRequiredViewAsType(source, R.id.tv_campus, "field 'mTvCampusName'", TextView.class);
    target.mTvBeforeTime = Utils.findRequiredViewAsType(source, R.id.tv_before_time, "field 'mTvBeforeTime'", TextView.class);
    target.mTvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'mTvRead'", TextView.class);
    target.mRlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'mRlUserInfo'", RelativeLayout.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSupport = Utils.findRequiredViewAsType(source, R.id.tv_support, "field 'mTvSupport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryDisplayAdapter.DiscoveryViewHolder target = this.target;
    // A second unbind call is refused with an exception rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the holder's fields, so the holder is no
    // longer tied to this object afterwards.
    this.target = null;

    target.mRivPhoto = null;
    target.mTvUserName = null;
    target.mTvCampusName = null;
    target.mTvBeforeTime = null;
    target.mTvRead = null;
    target.mRlUserInfo = null;
    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvSupport = null;
  }
}
