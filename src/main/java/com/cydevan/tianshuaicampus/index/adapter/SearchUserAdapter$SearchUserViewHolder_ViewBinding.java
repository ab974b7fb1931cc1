/*
 * Looks up the five views of a searched-user row by id in the given root view and stores them in
 * the matching SearchUserViewHolder fields, then clears them again on unbind. The constructor must
 * run before the holder's fields are used. unbind releases the holder and its views, and it may be
 * called only once per binding.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;

/**
 * @package:com.cydevan.tianshuaicampus.index.adapter
 * @describe: 用户适配器绑定
 */
public class SearchUserAdapter$SearchUserViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private SearchUserAdapter.SearchUserViewHolder target;

  @UiThread
  public SearchUserAdapter$SearchUserViewHolder_ViewBinding(SearchUserAdapter.SearchUserViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view is
    // not of the stated class.
    target.mRivUserAvatar = Utils.findRequiredViewAsType(source, R.id.riv_user_avatar, "field 'mRivUserAvatar'", QMUIRadiusImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserSign = Utils.findRequiredViewAsType(source, R.id.tv_user_sign, "field 'mTvUserSign'", TextView.class);
    target.mTvUserFans = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mTvUserFans'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserAdapter.SearchUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRivUserAvatar = null;
    target.mTvUserName = null;
    target.mTvUserSign = null;
    target.mTvUserFans = null;
    target.mTvFollow = null;
  }
}
