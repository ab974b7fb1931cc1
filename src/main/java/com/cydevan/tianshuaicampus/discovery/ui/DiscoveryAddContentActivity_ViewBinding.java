/*
 * Connects the rich-text editing screen's views to the fields of DiscoveryAddContentActivity and
 * later lets go of them. The constructor looks up each view by id under a root view and assigns it
 * to the matching field on the activity. unbind drops the stored activity and sets the same
 * seventeen fields back to null. The binding must be built after the activity's layout is in
 * place, and unbind may run only once.
 */
package com.cydevan.tianshuaicampus.discovery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class DiscoveryAddContentActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity; it is null after unbind, which marks the binding as
   * cleared.
   */
  private DiscoveryAddContentActivity target;

  @UiThread
  public DiscoveryAddContentActivity_ViewBinding(DiscoveryAddContentActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window;
    // getWindow() needs an attached activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoveryAddContentActivity_ViewBinding(DiscoveryAddContentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted text names the field in that error.
    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mToolbarTextBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_text_btn, "field 'mToolbarTextBtn'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_container, "field 'mWebView'", WebView.class);
    target.mFlAction = Utils.findRequiredViewAsType(source, R.id.fl_action, "field 'mFlAction'", FrameLayout.class);
    target.mLlActionBarContainer = Utils.findRequiredViewAsType(source, R.id.ll_action_bar_container, "field 'mLlActionBarContainer'", LinearLayout.class);
    target.mIvGetHtml = Utils.findRequiredViewAsType(source, R.id.iv_get_html, "field 'mIvGetHtml'", ImageView.class);
    target.mIvActionUndo = Utils.findRequiredViewAsType(source, R.id.iv_action_undo, "field 'mIvActionUndo'", ImageView.class);
    target.mIvActionRedo = Utils.findRequiredViewAsType(source, R.id.iv_action_redo, "field 'mIvActionRedo'", ImageView.class);
    target.mIvActionTxtColor = Utils.findRequiredViewAsType(source, R.id.iv_action_txt_color, "field 'mIvActionTxtColor'", ImageView.class);
    target.mIvActionTxtBgColor = Utils.findRequiredViewAsType(source, R.id.iv_action_txt_bg_color, "field 'mIvActionTxtBgColor'", ImageView.class);
    target.mIvActionInsertImage = Utils.findRequiredViewAsType(source, R.id.iv_action_insert_image, "field 'mIvActionInsertImage'", ImageView.class);
    target.mIvActionInsertLink = Utils.findRequiredViewAsType(source, R.id.iv_action_insert_link, "field 'mIvActionInsertLink'", ImageView.class);
    target.mIvActionTable = Utils.findRequiredViewAsType(source, R.id.iv_action_table, "field 'mIvActionTable'", ImageView.class);
    target.mIvActionLineHeight = Utils.findRequiredViewAsType(source, R.id.iv_action_line_height, "field 'mIvActionLineHeight'", ImageView.class);
    target.mRlRichEdit = Utils.findRequiredViewAsType(source, R.id.rl_rich_edit, "field 'mRlRichEdit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryAddContentActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    // Nulling every bound field keeps the activity from holding views after unbind.
    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mToolbarTextBtn = null;
    target.mTvTitle = null;
    target.mWebView = null;
    target.mFlAction = null;
    target.mLlActionBarContainer = null;
    target.mIvGetHtml = null;
    target.mIvActionUndo = null;
    target.mIvActionRedo = null;
    target.mIvActionTxtColor = null;
    target.mIvActionTxtBgColor = null;
    target.mIvActionInsertImage = null;
    target.mIvActionInsertLink = null;
    target.mIvActionTable = null;
    target.mIvActionLineHeight = null;
    target.mRlRichEdit = null;
  }
}
