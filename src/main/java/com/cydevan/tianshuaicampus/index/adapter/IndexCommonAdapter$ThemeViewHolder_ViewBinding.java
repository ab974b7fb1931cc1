/*
 * Connects the eight view fields of IndexCommonAdapter.ThemeViewHolder to their views in an item
 * layout and releases them again. The constructor looks up each id in source and casts the view to
 * the field's type. unbind sets every field to null and drops the holder reference, so unbind can
 * succeed only once per binding.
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

public class IndexCommonAdapter$ThemeViewHolder_ViewBinding implements Unbinder {
  private IndexCommonAdapter.ThemeViewHolder target;

  @UiThread
  public IndexCommonAdapter$ThemeViewHolder_ViewBinding(IndexCommonAdapter.ThemeViewHolder target,
      View source) {
    this.target = target;

    // This ButterKnife helper fails when the id is missing or the view has another type, and the
    // quoted field name identifies the field in that error.
    target.mIvEventCover = Utils.findRequiredViewAsType(source, R.id.iv_event_cover, "field 'mIvEventCover'", ImageView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRivEventAvatar = Utils.findRequiredViewAsType(source, R.id.riv_event_avatar, "field 'mRivEventAvatar'", QMUIRadiusImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvItemType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'mTvItemType'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexCommonAdapter.ThemeViewHolder target = this.target;
    // After a first unbind the target is null, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the binding counts as released from this
    // point.
    this.target = null;

    target.mIvEventCover = null;
    target.mTvAddress = null;
    target.mTvTime = null;
    target.mRivEventAvatar = null;
    target.mTvTitle = null;
    target.mTvNickName = null;
    target.mTvItemType = null;
    target.mTvPrice = null;
  }
}
