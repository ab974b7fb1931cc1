/*
 * Wires PermissionChooseActivity's nine view fields through ButterKnife lookups: the toolbar's
 * back button, title and text button, plus a text, a check button and a row container for each of
 * the two choices. unbind clears them. target holds the activity between construction and unbind.
 */
package com.cydevan.tianshuaicampus.moments.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class PermissionChooseActivity_ViewBinding implements Unbinder {
  private PermissionChooseActivity target;

  /**
   * Binds against the decor view, so the content view must already be set; each view is then
   * searched for across the whole window.
   */
  @UiThread
  public PermissionChooseActivity_ViewBinding(PermissionChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionChooseActivity_ViewBinding(PermissionChooseActivity target, View source) {
    this.target = target;

    // All nine views are required: a missing id or a view of the wrong class throws with the
    // quoted field name in the message, and the constructor stops at that point.
    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mToolbarTextBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_text_btn, "field 'mToolbarTextBtn'", TextView.class);
    target.mTvPublicText = Utils.findRequiredViewAsType(source, R.id.tv_public_text, "field 'mTvPublicText'", TextView.class);
    target.mIbPublicBtn = Utils.findRequiredViewAsType(source, R.id.ib_public_btn, "field 'mIbPublicBtn'", ImageButton.class);
    target.mRlPublic = Utils.findRequiredViewAsType(source, R.id.rl_public, "field 'mRlPublic'", RelativeLayout.class);
    target.mTvPrivateText = Utils.findRequiredViewAsType(source, R.id.tv_private_text, "field 'mTvPrivateText'", TextView.class);
    target.mIbPrivateBtn = Utils.findRequiredViewAsType(source, R.id.ib_private_btn, "field 'mIbPrivateBtn'", ImageButton.class);
    target.mRlPrivate = Utils.findRequiredViewAsType(source, R.id.rl_private, "field 'mRlPrivate'", RelativeLayout.class);
  }

  /**
   * Only the first call succeeds; target is nulled before the nine fields, so any later call
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    PermissionChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mToolbarTextBtn = null;
    target.mTvPublicText = null;
    target.mIbPublicBtn = null;
    target.mRlPublic = null;
    target.mTvPrivateText = null;
    target.mIbPrivateBtn = null;
    target.mRlPrivate = null;
  }
}
