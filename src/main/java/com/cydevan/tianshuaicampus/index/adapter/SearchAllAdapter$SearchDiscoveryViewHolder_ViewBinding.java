/*
 * Wires a SearchDiscoveryViewHolder to the views of its item layout and later releases them. The
 * constructor finds seven views by resource id inside source and stores each one in the matching
 * holder field. unbind nulls those same fields again. The binding keeps the holder in target
 * between the two calls, so unbind can run only once per binding.
 */
package com.cydevan.tianshuaicampus.index.adapter;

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

public class SearchAllAdapter$SearchDiscoveryViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null value is what marks the bindings as
   * cleared.
   */
  private SearchAllAdapter.SearchDiscoveryViewHolder target;

  @UiThread
  public SearchAllAdapter$SearchDiscoveryViewHolder_ViewBinding(
      SearchAllAdapter.SearchDiscoveryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted field name is used in that message.
    target.mTvTopText = Utils.findRequiredViewAsType(source, R.id.tv_top_text, "field 'mTvTopText'", TextView.class);
    target.mIvDiscoveryPhoto = Utils.findRequiredViewAsType(source, R.id.iv_discovery_photo, "field 'mIvDiscoveryPhoto'", ImageView.class);
    target.mTvDiscoveryName = Utils.findRequiredViewAsType(source, R.id.tv_discovery_name, "field 'mTvDiscoveryName'", TextView.class);
    target.mRivDiscoveryAvatar = Utils.findRequiredViewAsType(source, R.id.riv_discovery_avatar, "field 'mRivDiscoveryAvatar'", QMUIRadiusImageView.class);
    target.mTvUserSign = Utils.findRequiredViewAsType(source, R.id.tv_user_sign, "field 'mTvUserSign'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRlMoreItem = Utils.findRequiredViewAsType(source, R.id.rl_more_item, "field 'mRlMoreItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllAdapter.SearchDiscoveryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above instead of
    // nulling the fields twice.
    this.target = null;

    target.mTvTopText = null;
    target.mIvDiscoveryPhoto = null;
    target.mTvDiscoveryName = null;
    target.mRivDiscoveryAvatar = null;
    target.mTvUserSign = null;
    target.mTvTime = null;
    target.mRlMoreItem = null;
  }
}
