/*
 * Binds the six view fields of NewFriendsNotificationActivity by id, from the activity's decor
 * view or from a given root, and sets them to null on unbind.
 */
package com.cydevan.tianshuaicampus.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;

public class NewFriendsNotificationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private NewFriendsNotificationActivity target;

  @UiThread
  public NewFriendsNotificationActivity_ViewBinding(NewFriendsNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFriendsNotificationActivity_ViewBinding(NewFriendsNotificationActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view has another type, naming the
    // quoted field in the message.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarNext = Utils.findRequiredViewAsType(source, R.id.toolbar_text_btn, "field 'mToolbarNext'", TextView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarBack'", ImageButton.class);
    target.mRvNotifications = Utils.findRequiredViewAsType(source, R.id.rv_new_friends_notification, "field 'mRvNotifications'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.cel_empty_layout, "field 'mEmptyLayout'", CustomEmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendsNotificationActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled after the binding drops its own target reference, so
    // neither side keeps these views.
    target.mSmartRefreshLayout = null;
    target.mToolbarTitle = null;
    target.mToolbarNext = null;
    target.mToolbarBack = null;
    target.mRvNotifications = null;
    target.mEmptyLayout = null;
  }
}
