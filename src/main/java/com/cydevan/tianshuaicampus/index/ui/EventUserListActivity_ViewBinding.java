/*
 * Binds the four views of the event sign-up list screen into EventUserListActivity's fields, and
 * nulls them again on unbind. The one-argument constructor searches the activity's whole window. A
 * missing id or a view of the wrong type throws during binding, and a second unbind throws because
 * the target is already cleared.
 */
package com.cydevan.tianshuaicampus.index.ui;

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

public class EventUserListActivity_ViewBinding implements Unbinder {
  private EventUserListActivity target;

  @UiThread
  public EventUserListActivity_ViewBinding(EventUserListActivity target) {
    // The decor view covers the whole window, so the toolbar ids and the content ids are all found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventUserListActivity_ViewBinding(EventUserListActivity target, View source) {
    this.target = target;

    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    // The RecyclerView is bound through the rl_user_list id.
    target.mRvUserList = Utils.findRequiredViewAsType(source, R.id.rl_user_list, "field 'mRvUserList'", RecyclerView.class);
    target.mSrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSrlRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventUserListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeated unbind is caught by the guard above.
    this.target = null;

    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mRvUserList = null;
    target.mSrlRefreshLayout = null;
  }
}
