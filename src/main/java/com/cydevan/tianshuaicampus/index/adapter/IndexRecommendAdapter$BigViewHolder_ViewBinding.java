/*
 * Connects a BigViewHolder to its card layout: the constructor looks up nine views by id in source
 * and writes them into the holder's fields, and unbind nulls the same fields. The binding keeps
 * its reference to the holder only until unbind, which may be called at most once.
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

public class IndexRecommendAdapter$BigViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private IndexRecommendAdapter.BigViewHolder target;

  @UiThread
  public IndexRecommendAdapter$BigViewHolder_ViewBinding(
      IndexRecommendAdapter.BigViewHolder target, View source) {
    this.target = target;

    // Each lookup also checks the view's class, and the quoted text names the field in the error
    // raised when the id is not found in source.
    target.mIvEventCover = Utils.findRequiredViewAsType(source, R.id.iv_event_cover, "field 'mIvEventCover'", ImageView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRivEventAvatar = Utils.findRequiredViewAsType(source, R.id.riv_event_avatar, "field 'mRivEventAvatar'", QMUIRadiusImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvItemType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'mTvItemType'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mVSpace = Utils.findRequiredView(source, R.id.v_space, "field 'mVSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexRecommendAdapter.BigViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.mIvEventCover = null;
    target.mTvAddress = null;
    target.mTvTime = null;
    target.mRivEventAvatar = null;
    target.mTvTitle = null;
    target.mTvNickName = null;
    target.mTvItemType = null;
    target.mTvPrice = null;
    target.mVSpace = null;
  }
}
