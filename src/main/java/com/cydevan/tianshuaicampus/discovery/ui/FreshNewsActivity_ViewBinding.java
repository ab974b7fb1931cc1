/*
 * Links eleven view fields of FreshNewsActivity (toolbar buttons and title, comment input and
 * emoticon button, comment list, empty layout, share, collection and comment buttons, and refresh
 * layout) to views found under a root, and sets them all back to null on unbind. The constructors
 * are meant for the UI thread, and each lookup requires its id to be present.
 */
package com.cydevan.tianshuaicampus.discovery.ui;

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

public class FreshNewsActivity_ViewBinding implements Unbinder {
  private FreshNewsActivity target;

  @UiThread
  public FreshNewsActivity_ViewBinding(FreshNewsActivity target) {
    // With only the activity given, the root is the window's decor view, so lookups search the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreshNewsActivity_ViewBinding(FreshNewsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // type.
    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mToolbarImageBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_image_btn, "field 'mToolbarImageBtn'", ImageButton.class);
    // The comment input field is looked up as a TextView, so the field only needs TextView
    // methods.
    target.mEtAddComment = Utils.findRequiredViewAsType(source, R.id.et_add_comment, "field 'mEtAddComment'", TextView.class);
    target.mIbEmoticon = Utils.findRequiredViewAsType(source, R.id.ib_emoticon, "field 'mIbEmoticon'", ImageButton.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_fresh_news_comment, "field 'mRvComment'", RecyclerView.class);
    target.mCustomEmptyLayout = Utils.findRequiredViewAsType(source, R.id.cel_empty_view, "field 'mCustomEmptyLayout'", CustomEmptyLayout.class);
    target.mIbShare = Utils.findRequiredViewAsType(source, R.id.ib_share, "field 'mIbShare'", ImageButton.class);
    target.mIbCollection = Utils.findRequiredViewAsType(source, R.id.ib_collection, "field 'mIbCollection'", ImageButton.class);
    target.mIbComment = Utils.findRequiredViewAsType(source, R.id.ib_comment, "field 'mIbComment'", ImageButton.class);
    // The refresh layout uses its own id, srl_refresh_layout_news, unlike the two list fragments,
    // which share srl_refresh_layout.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout_news, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreshNewsActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the activity drop its references to these views once unbind has
    // run.
    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mToolbarImageBtn = null;
    target.mEtAddComment = null;
    target.mIbEmoticon = null;
    target.mRvComment = null;
    target.mCustomEmptyLayout = null;
    target.mIbShare = null;
    target.mIbCollection = null;
    target.mIbComment = null;
    target.mSmartRefreshLayout = null;
  }
}
