/*
 * Connects the five view fields of a SearchDiscoveryAdapter.SearchDiscoveryViewHolder to the views
 * in its row layout, and later releases them. The constructor looks up each view by id under the
 * source view and casts it, with the avatar typed as a QMUIRadiusImageView. unbind nulls the
 * stored holder and then the five fields.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;

public class SearchDiscoveryAdapter$SearchDiscoveryViewHolder_ViewBinding implements Unbinder {
  private SearchDiscoveryAdapter.SearchDiscoveryViewHolder target;

  @UiThread
  public SearchDiscoveryAdapter$SearchDiscoveryViewHolder_ViewBinding(
      SearchDiscoveryAdapter.SearchDiscoveryViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different class. The
    // quoted field name is used only in that message.
    target.mIvDiscoveryPhoto = Utils.findRequiredViewAsType(source, R.id.iv_discovery_photo, "field 'mIvDiscoveryPhoto'", ImageView.class);
    target.mTvDiscoveryName = Utils.findRequiredViewAsType(source, R.id.tv_discovery_name, "field 'mTvDiscoveryName'", TextView.class);
    target.mRivDiscoveryAvatar = Utils.findRequiredViewAsType(source, R.id.riv_discovery_avatar, "field 'mRivDiscoveryAvatar'", QMUIRadiusImageView.class);
    target.mTvUserSign = Utils.findRequiredViewAsType(source, R.id.tv_user_sign, "field 'mTvUserSign'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDiscoveryAdapter.SearchDiscoveryViewHolder target = this.target;
    // target becomes null on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDiscoveryPhoto = null;
    target.mTvDiscoveryName = null;
    target.mRivDiscoveryAvatar = null;
    target.mTvUserSign = null;
    target.mTvTime = null;
  }
}
