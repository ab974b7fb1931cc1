/*
 * Binds a SearchUserViewHolder to seven views of its user item layout and unbinds them on request.
 * The constructor stores each view found under source in a holder field. Note that the fans count
 * field is filled from the tv_fans_num id. unbind clears the fields and the held reference, and it
 * may be called only once.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;

public class SearchAllAdapter$SearchUserViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live.
   */
  private SearchAllAdapter.SearchUserViewHolder target;

  @UiThread
  public SearchAllAdapter$SearchUserViewHolder_ViewBinding(
      SearchAllAdapter.SearchUserViewHolder target, View source) {
    this.target = target;

    target.mRivUserAvatar = Utils.findRequiredViewAsType(source, R.id.riv_user_avatar, "field 'mRivUserAvatar'", QMUIRadiusImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserSign = Utils.findRequiredViewAsType(source, R.id.tv_user_sign, "field 'mTvUserSign'", TextView.class);
    // The field name and the layout id differ here, so renaming either the id or the field must
    // keep this pairing.
    target.mTvUserFans = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mTvUserFans'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mTvTopText = Utils.findRequiredViewAsType(source, R.id.tv_top_text, "field 'mTvTopText'", TextView.class);
    target.mRlMoreItem = Utils.findRequiredViewAsType(source, R.id.rl_more_item, "field 'mRlMoreItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllAdapter.SearchUserViewHolder target = this.target;
    // Calling unbind after the bindings are cleared throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRivUserAvatar = null;
    target.mTvUserName = null;
    target.mTvUserSign = null;
    target.mTvUserFans = null;
    target.mTvFollow = null;
    target.mTvTopText = null;
    target.mRlMoreItem = null;
  }
}
