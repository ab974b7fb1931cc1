/*
 * Connects the four view fields of a SearchThemeAdapter.SearchThemeViewHolder to the views in its
 * row layout, and releases them. The constructor finds each view by id under the source view and
 * casts it to the field's type. unbind nulls the stored holder and then the four fields.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class SearchThemeAdapter$SearchThemeViewHolder_ViewBinding implements Unbinder {
  private SearchThemeAdapter.SearchThemeViewHolder target;

  @UiThread
  public SearchThemeAdapter$SearchThemeViewHolder_ViewBinding(
      SearchThemeAdapter.SearchThemeViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has another class. The
    // quoted field name is used only in that message.
    target.mIvThemePhoto = Utils.findRequiredViewAsType(source, R.id.iv_theme_photo, "field 'mIvThemePhoto'", ImageView.class);
    target.mTvThemeName = Utils.findRequiredViewAsType(source, R.id.tv_theme_name, "field 'mTvThemeName'", TextView.class);
    target.mTvUserSign = Utils.findRequiredViewAsType(source, R.id.tv_user_sign, "field 'mTvUserSign'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchThemeAdapter.SearchThemeViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvThemePhoto = null;
    target.mTvThemeName = null;
    target.mTvUserSign = null;
    target.mTvCommentNum = null;
  }
}
