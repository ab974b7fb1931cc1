/*
 * Binds the header row's views for CommentExpandAdapter.TopViewHolder. The constructor looks up
 * each view by id in the inflated source view and stores it in the holder's package-visible
 * fields. unbind later sets every one of those fields back to null. TopViewHolder's constructor
 * triggers this through ButterKnife.bind, so one binding is made for each inflated header.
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

public class CommentExpandAdapter$TopViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private CommentExpandAdapter.TopViewHolder target;

  @UiThread
  public CommentExpandAdapter$TopViewHolder_ViewBinding(CommentExpandAdapter.TopViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist under source and to match the given class. The quoted
    // field name appears in the error raised when either check fails.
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
    target.mTvSupportPeople = Utils.findRequiredViewAsType(source, R.id.tv_support_people, "field 'mTvSupportPeople'", TextView.class);
  }

  /**
   * Calls to unbind must follow the constructor and happen at most once, since the second call
   * finds target already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommentExpandAdapter.TopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the holder and its views are no
    // longer reachable through this binding.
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
    target.mTvSupportPeople = null;
  }
}
