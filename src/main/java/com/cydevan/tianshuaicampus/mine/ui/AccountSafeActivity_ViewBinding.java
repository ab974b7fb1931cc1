/*
 * Binds AccountSafeActivity's six view fields to their layout views by id and clears them on
 * unbind. Construction resolves every view under the given root and assigns it to the matching
 * field. unbind nulls the stored target first, then each field, releasing the views.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    // Roots the lookups at the window's decor view, which holds the activity's content once its
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has a
    // different type.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mIvBack'", ImageButton.class);
    target.mRlBindingTel = Utils.findRequiredViewAsType(source, R.id.rl_binding_tel, "field 'mRlBindingTel'", RelativeLayout.class);
    target.mRlBindingQq = Utils.findRequiredViewAsType(source, R.id.rl_binding_qq, "field 'mRlBindingQq'", RelativeLayout.class);
    target.mRlBindingWechat = Utils.findRequiredViewAsType(source, R.id.rl_binding_wechat, "field 'mRlBindingWechat'", RelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTitle'", TextView.class);
    target.mTvNowTel = Utils.findRequiredViewAsType(source, R.id.tv_now_tel, "field 'mTvNowTel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSafeActivity target = this.target;
    // Throws on a repeat call, since the first unbind already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mRlBindingTel = null;
    target.mRlBindingQq = null;
    target.mRlBindingWechat = null;
    target.mToolbarTitle = null;
    target.mTvNowTel = null;
  }
}
