/*
 * Binds the eight views of an EventCommentAdapter comment row holder by id. On unbind it clears
 * the same eight fields so the holder no longer references them.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hhl.library.FlowTagLayout;
import com.lzy.ninegrid.NineGridView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;

public class EventCommentAdapter$EventCommentViewHolder_ViewBinding implements Unbinder {
  private EventCommentAdapter.EventCommentViewHolder target;

  @UiThread
  public EventCommentAdapter$EventCommentViewHolder_ViewBinding(
      EventCommentAdapter.EventCommentViewHolder target, View source) {
    this.target = target;

    // mVTop is looked up as a plain View with no type check, while the other lookups also check
    // the view class. A missing id makes binding fail with an exception that names the quoted
    // field.
    target.mVTop = Utils.findRequiredView(source, R.id.v_top, "field 'mVTop'");
    target.mRivUserAvatar = Utils.findRequiredViewAsType(source, R.id.riv_event_avatar, "field 'mRivUserAvatar'", QMUIRadiusImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mRlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'mRlInfo'", RelativeLayout.class);
    target.mTvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'mTvCommentTime'", TextView.class);
    target.mFtlLabel = Utils.findRequiredViewAsType(source, R.id.ftl_label, "field 'mFtlLabel'", FlowTagLayout.class);
    target.mTvCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'mTvCommentText'", TextView.class);
    target.mNineGridView = Utils.findRequiredViewAsType(source, R.id.nine_grid_view, "field 'mNineGridView'", NineGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventCommentAdapter.EventCommentViewHolder target = this.target;
    // Target is set to null before the fields are cleared, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field assigned in the constructor, so a field added there needs a matching line
    // here.
    target.mVTop = null;
    target.mRivUserAvatar = null;
    target.mTvUserName = null;
    target.mRlInfo = null;
    target.mTvCommentTime = null;
    target.mFtlLabel = null;
    target.mTvCommentText = null;
    target.mNineGridView = null;
  }
}
