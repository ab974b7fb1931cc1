/*
 * Looks up the fourteen row views of a CollectionAdapter.ItemViewHolder by id in the inflated row
 * and writes each one into the holder's matching field. Unbind then nulls those same fields. The
 * constructor does every lookup at once, so all fields are set before the holder's setData runs.
 * The target reference is the only state kept, and it allows unbind to be called only once.
 */
package com.cydevan.tianshuaicampus.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;

public class CollectionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; null afterwards marks the bindings as cleared.
   */
  private CollectionAdapter.ItemViewHolder target;

  @UiThread
  public CollectionAdapter$ItemViewHolder_ViewBinding(CollectionAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws when the id is absent from source, and the quoted text names the
    // field in that error; plain View fields such as this one skip the type cast.
    target.mVTimeLine = Utils.findRequiredView(source, R.id.v_time_line, "field 'mVTimeLine'");
    target.mTvTimeMoon = Utils.findRequiredViewAsType(source, R.id.tv_time_moon, "field 'mTvTimeMoon'", TextView.class);
    target.mRlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'mRlTime'", RelativeLayout.class);
    target.mIbEditMore = Utils.findRequiredViewAsType(source, R.id.ib_edit_more, "field 'mIbEditMore'", ImageButton.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRivUserAvatar = Utils.findRequiredViewAsType(source, R.id.riv_user_avatar, "field 'mRivUserAvatar'", QMUIRadiusImageView.class);
    target.mTvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'mTvEventTitle'", TextView.class);
    target.mRlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'mRlUserInfo'", RelativeLayout.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mVCoverBg = Utils.findRequiredView(source, R.id.v_cover_bg, "field 'mVCoverBg'");
    target.mTvEventStatus = Utils.findRequiredViewAsType(source, R.id.tv_event_status, "field 'mTvEventStatus'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSupportNumber = Utils.findRequiredViewAsType(source, R.id.tv_support_number, "field 'mTvSupportNumber'", TextView.class);
    target.mTvLookNumber = Utils.findRequiredViewAsType(source, R.id.tv_look_number, "field 'mTvLookNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionAdapter.ItemViewHolder target = this.target;
    // A second unbind throws here, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the holder no longer keeps the row views reachable
    // through these fields.
    target.mVTimeLine = null;
    target.mTvTimeMoon = null;
    target.mRlTime = null;
    target.mIbEditMore = null;
    target.mTvTime = null;
    target.mRivUserAvatar = null;
    target.mTvEventTitle = null;
    target.mRlUserInfo = null;
    target.mIvCover = null;
    target.mVCoverBg = null;
    target.mTvEventStatus = null;
    target.mTvTitle = null;
    target.mTvSupportNumber = null;
    target.mTvLookNumber = null;
  }
}
