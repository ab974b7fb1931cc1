/*
 * Assigns the pager and counter views of ShowImageFromWebActivity by id, throwing at once if
 * either is missing or has another type, and unbind nulls both fields and the target.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.ninegrid.preview.HackyViewPager;
import com.cydevan.tianshuaicampus.R;

public class ShowImageFromWebActivity_ViewBinding implements Unbinder {
  private ShowImageFromWebActivity target;

  @UiThread
  public ShowImageFromWebActivity_ViewBinding(ShowImageFromWebActivity target) {
    // Searching the decor view needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowImageFromWebActivity_ViewBinding(ShowImageFromWebActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", HackyViewPager.class);
    target.tvPager = Utils.findRequiredViewAsType(source, R.id.tv_pager, "field 'tvPager'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowImageFromWebActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvPager = null;
  }
}
