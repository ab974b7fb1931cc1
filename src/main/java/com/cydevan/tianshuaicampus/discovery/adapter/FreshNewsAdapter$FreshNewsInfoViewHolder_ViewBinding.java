/*
 * Looks up the twelve views of the news header row by resource id and assigns them to the fields
 * of a FreshNewsInfoViewHolder: the title, author, counters, buttons, web content, a divider and
 * the line of people who voted support. unbind() nulls every field so the holder stops referencing
 * the views. It works only once, because the stored target is cleared on the first call.
 */
package com.cydevan.tianshuaicampus.discovery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;

public class FreshNewsAdapter$FreshNewsInfoViewHolder_ViewBinding implements Unbinder {
  private FreshNewsAdapter.FreshNewsInfoViewHolder target;

  @UiThread
  public FreshNewsAdapter$FreshNewsInfoViewHolder_ViewBinding(
      FreshNewsAdapter.FreshNewsInfoViewHolder target, View source) {
    this.target = target;

    // Every lookup here is required, so a header layout lacking any of these ids, or holding a
    // view of a different class under one, fails with an exception at bind time.
    target.mTvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTvNewsTitle'", TextView.class);
    target.mRivUserAvatar = Utils.findRequiredViewAsType(source, R.id.riv_user_avatar, "field 'mRivUserAvatar'", QMUIRadiusImageView.class);
    target.mTvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'mTvUserNickname'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvReadNumber = Utils.findRequiredViewAsType(source, R.id.tv_read_number, "field 'mTvReadNumber'", TextView.class);
    target.mTvSupportNumber = Utils.findRequiredViewAsType(source, R.id.tv_support_number, "field 'mTvSupportNumber'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mWvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", WebView.class);
    target.mTvSupport = Utils.findRequiredViewAsType(source, R.id.tv_support, "field 'mTvSupport'", TextView.class);
    target.mTvAgainst = Utils.findRequiredViewAsType(source, R.id.tv_against, "field 'mTvAgainst'", TextView.class);
    // The divider is used only as a plain View, so it is fetched without a type cast.
    target.mVLine = Utils.findRequiredView(source, R.id.v_white_line, "field 'mVLine'");
    target.mTvSupportPeople = Utils.findRequiredViewAsType(source, R.id.tv_support_people, "field 'mTvSupportPeople'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreshNewsAdapter.FreshNewsInfoViewHolder target = this.target;
    // A null target means unbind() already ran, so a repeated call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNewsTitle = null;
    target.mRivUserAvatar = null;
    target.mTvUserNickname = null;
    target.mTvTime = null;
    target.mTvReadNumber = null;
    target.mTvSupportNumber = null;
    target.mTvFollow = null;
    target.mWvContent = null;
    target.mTvSupport = null;
    target.mTvAgainst = null;
    target.mVLine = null;
    target.mTvSupportPeople = null;
  }
}
