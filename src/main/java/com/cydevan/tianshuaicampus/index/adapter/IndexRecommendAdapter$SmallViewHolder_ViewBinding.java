/*
 * Connects a SmallViewHolder to its card layout: the constructor finds nine views in source by id,
 * typing the image and text views, and stores them in the holder's fields. unbind nulls the same
 * fields so the holder no longer references the views.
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

public class IndexRecommendAdapter$SmallViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private IndexRecommendAdapter.SmallViewHolder target;

  @UiThread
  public IndexRecommendAdapter$SmallViewHolder_ViewBinding(
      IndexRecommendAdapter.SmallViewHolder target, View source) {
    this.target = target;

    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRivAvatar = Utils.findRequiredViewAsType(source, R.id.riv_avatar, "field 'mRivAvatar'", QMUIRadiusImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // The two divider views use plain View lookups with no type check, since the holder only shows
    // or hides them.
    target.mVViewBottom = Utils.findRequiredView(source, R.id.v_view_bottom, "field 'mVViewBottom'");
    target.mVSpace = Utils.findRequiredView(source, R.id.v_space, "field 'mVSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexRecommendAdapter.SmallViewHolder target = this.target;
    // Throws on a second call, because the next line clears target; after that the holder's fields
    // are nulled one by one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvLabel = null;
    target.mTvTime = null;
    target.mRivAvatar = null;
    target.mTvNickName = null;
    target.mTvPrice = null;
    target.mVViewBottom = null;
    target.mVSpace = null;
  }
}
