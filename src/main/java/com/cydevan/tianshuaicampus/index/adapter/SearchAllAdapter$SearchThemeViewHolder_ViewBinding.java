/*
 * Attaches a SearchThemeViewHolder to the views of its theme item layout and detaches them again.
 * The constructor copies six views, found by id under source, into the holder's fields. unbind
 * nulls the same six fields and releases the holder, and it is allowed only once.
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

import com.cydevan.tianshuaicampus.R;

public class SearchAllAdapter$SearchThemeViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor; cleared by unbind.
   */
  private SearchAllAdapter.SearchThemeViewHolder target;

  @UiThread
  public SearchAllAdapter$SearchThemeViewHolder_ViewBinding(
      SearchAllAdapter.SearchThemeViewHolder target, View source) {
    this.target = target;

    // Lookups fail with an exception, naming the quoted field, when the layout lacks the id or
    // holds a view of a different class.
    target.mTvTopText = Utils.findRequiredViewAsType(source, R.id.tv_top_text, "field 'mTvTopText'", TextView.class);
    target.mIvThemePhoto = Utils.findRequiredViewAsType(source, R.id.iv_theme_photo, "field 'mIvThemePhoto'", ImageView.class);
    target.mTvThemeName = Utils.findRequiredViewAsType(source, R.id.tv_theme_name, "field 'mTvThemeName'", TextView.class);
    target.mTvUserSign = Utils.findRequiredViewAsType(source, R.id.tv_user_sign, "field 'mTvUserSign'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mRlMoreItem = Utils.findRequiredViewAsType(source, R.id.rl_more_item, "field 'mRlMoreItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllAdapter.SearchThemeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so repeating unbind throws rather than clearing a holder twice.
    this.target = null;

    target.mTvTopText = null;
    target.mIvThemePhoto = null;
    target.mTvThemeName = null;
    target.mTvUserSign = null;
    target.mTvCommentNum = null;
    target.mRlMoreItem = null;
  }
}
