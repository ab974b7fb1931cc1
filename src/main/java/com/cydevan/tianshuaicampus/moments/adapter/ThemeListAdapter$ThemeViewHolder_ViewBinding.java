/*
 * Copies the four views of an inflated theme list row into the holder's fields, and clears them on
 * unbind. The constructor must run on the UI thread after the row is inflated.
 */
package com.cydevan.tianshuaicampus.moments.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class ThemeListAdapter$ThemeViewHolder_ViewBinding implements Unbinder {
  private ThemeListAdapter.ThemeViewHolder target;

  @UiThread
  public ThemeListAdapter$ThemeViewHolder_ViewBinding(ThemeListAdapter.ThemeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or is not the named widget type, so
    // a layout change fails at bind time rather than on first use.
    target.mIvThemePhoto = Utils.findRequiredViewAsType(source, R.id.iv_theme_photo, "field 'mIvThemePhoto'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'mTvContext'", TextView.class);
    target.mTvTalkNum = Utils.findRequiredViewAsType(source, R.id.tv_talk_num, "field 'mTvTalkNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeListAdapter.ThemeViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvThemePhoto = null;
    target.mTvTitle = null;
    target.mTvContext = null;
    target.mTvTalkNum = null;
  }
}
