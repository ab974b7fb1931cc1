/*
 * Binds SetUpActivity's ten view fields to views found by id and clears them in unbind. The
 * one-argument constructor searches the activity window's decor view; the two-argument form
 * accepts any root view. Each lookup uses Utils.findRequiredViewAsType, so a missing id or a view
 * of another class fails with a message naming the field. The fields are filled in the constructor
 * and nulled in unbind, which can succeed once, because the cleared target makes a second call
 * throw.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target, View source) {
    this.target = target;

    // The back control must be an ImageButton in the layout, matching the mIvBack field type.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mIvBack'", ImageButton.class);
    target.mRlAccountNumber = Utils.findRequiredViewAsType(source, R.id.rl_account_number, "field 'mRlAccountNumber'", RelativeLayout.class);
    target.mRlCydevanCampus = Utils.findRequiredViewAsType(source, R.id.rl_cydevan_campus, "field 'mRlCydevanCampus'", RelativeLayout.class);
    target.mRlFeedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'mRlFeedback'", RelativeLayout.class);
    // The news row is the tap target for the push switch, and mIvSwitch below is the icon that the
    // tap changes.
    target.mRlNews = Utils.findRequiredViewAsType(source, R.id.rl_news, "field 'mRlNews'", RelativeLayout.class);
    target.mRlClearCache = Utils.findRequiredViewAsType(source, R.id.rl_clear_cache, "field 'mRlClearCache'", RelativeLayout.class);
    target.mTvBackLogin = Utils.findRequiredViewAsType(source, R.id.tv_back_login, "field 'mTvBackLogin'", TextView.class);
    target.mIvSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    // Cache-size label, written in init and again after clearing.
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpActivity target = this.target;
    // The null check on target is the only guard against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views bound above.
    target.mIvBack = null;
    target.mRlAccountNumber = null;
    target.mRlCydevanCampus = null;
    target.mRlFeedback = null;
    target.mRlNews = null;
    target.mRlClearCache = null;
    target.mTvBackLogin = null;
    target.mIvSwitch = null;
    target.mTvCacheSize = null;
    target.mToolbarTvTitle = null;
  }
}
