/*
 * Connects the toolbar buttons, the title field and the cover image of DiscoveryAddTitleActivity
 * to its fields by id, and unbind sets those same five fields back to null. Given only the
 * activity, the decor view of its window is the search root. Each lookup throws if the view is
 * missing or of another class, and calling unbind a second time throws an IllegalStateException.
 */
package com.cydevan.tianshuaicampus.discovery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class DiscoveryAddTitleActivity_ViewBinding implements Unbinder {
  private DiscoveryAddTitleActivity target;

  @UiThread
  public DiscoveryAddTitleActivity_ViewBinding(DiscoveryAddTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoveryAddTitleActivity_ViewBinding(DiscoveryAddTitleActivity target, View source) {
    this.target = target;

    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mToolbarTextBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_text_btn, "field 'mToolbarTextBtn'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryAddTitleActivity target = this.target;
    // Stops a repeated unbind here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mToolbarTextBtn = null;
    target.mEtTitle = null;
    target.mIvCover = null;
  }
}
