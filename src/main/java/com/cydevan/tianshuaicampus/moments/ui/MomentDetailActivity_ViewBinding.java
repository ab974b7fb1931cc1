/*
 * Attaches seven views of MomentDetailActivity to its fields through ButterKnife: the toolbar back
 * button, title and image button, the list, the refresh layout, the comment entry text and the
 * emoticon button. unbind detaches them. The instance keeps the activity in target so that unbind
 * can null the same fields, once.
 */
package com.cydevan.tianshuaicampus.moments.ui;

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

public class MomentDetailActivity_ViewBinding implements Unbinder {
  private MomentDetailActivity target;

  /**
   * Uses the window decor view as the root, so it works only after the content view is in place.
   */
  @UiThread
  public MomentDetailActivity_ViewBinding(MomentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MomentDetailActivity_ViewBinding(MomentDetailActivity target, View source) {
    this.target = target;

    // Ids are resolved against source; this layout needs toolbar_image_btn, where the add screen
    // binds toolbar_text_btn instead.
    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mToolbarImageBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_image_btn, "field 'mToolbarImageBtn'", ImageButton.class);
    target.mRvMomentAllListView = Utils.findRequiredViewAsType(source, R.id.rv_moment_all_list_view, "field 'mRvMomentAllListView'", RecyclerView.class);
    target.mSrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSrlRefreshLayout'", SmartRefreshLayout.class);
    target.mTvAddComment = Utils.findRequiredViewAsType(source, R.id.tv_add_comment, "field 'mTvAddComment'", TextView.class);
    target.mIbEmoticon = Utils.findRequiredViewAsType(source, R.id.ib_emoticon, "field 'mIbEmoticon'", ImageButton.class);
  }

  /**
   * Throws IllegalStateException on a second call; otherwise drops the activity reference before
   * nulling its seven fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    MomentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mToolbarImageBtn = null;
    target.mRvMomentAllListView = null;
    target.mSrlRefreshLayout = null;
    target.mTvAddComment = null;
    target.mIbEmoticon = null;
  }
}
