package com.cydevan.tianshuaicampus.mine.ui;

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

/**
 * Fills the five view fields of MyFollowedActivity from views looked up by id under a root view,
 * and sets them to null again on unbind. The one-argument constructor uses the activity window's
 * decor view as the root, so the content view must already be set. findRequiredViewAsType fails
 * with the quoted field name if an id is missing or has the wrong type.
 */
public class MyFollowedActivity_ViewBinding implements Unbinder {
  private MyFollowedActivity target;

  @UiThread
  public MyFollowedActivity_ViewBinding(MyFollowedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFollowedActivity_ViewBinding(MyFollowedActivity target, View source) {
    this.target = target;

    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mSrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSrlRefreshLayout'", SmartRefreshLayout.class);
    target.mRvFollowedList = Utils.findRequiredViewAsType(source, R.id.rv_my_followed, "field 'mRvFollowedList'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.el_empty_layout, "field 'mEmptyLayout'", CustomEmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowedActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time. The
    // activity's null checks on mEmptyLayout depend on these fields being set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mSrlRefreshLayout = null;
    target.mRvFollowedList = null;
    target.mEmptyLayout = null;
  }
}
