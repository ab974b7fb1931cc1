/*
 * Connects a MomentAddActivity to its layout with ButterKnife: a constructor looks up eight views
 * by resource id and stores each one in the activity's matching field, and unbind clears them
 * again. The binding keeps the activity in target between those two steps, so unbind can succeed
 * only once after construction.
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

import com.cydevan.tianshuaicampus.R;
import com.xsm.library.TEditText;

public class MomentAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks this binding as already cleared.
   */
  private MomentAddActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public MomentAddActivity_ViewBinding(MomentAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MomentAddActivity_ViewBinding(MomentAddActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name goes into that error message.
    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mToolbarTextBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_text_btn, "field 'mToolbarTextBtn'", TextView.class);
    target.mEtContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'mEtContext'", TEditText.class);
    target.mRvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_moment_list, "field 'mRvPhotoList'", RecyclerView.class);
    target.mTvChooseStatus = Utils.findRequiredViewAsType(source, R.id.tv_choose_status, "field 'mTvChooseStatus'", TextView.class);
    target.mIbTopicSelect = Utils.findRequiredViewAsType(source, R.id.ib_topic_select, "field 'mIbTopicSelect'", ImageButton.class);
    target.mIbEmoticonSelect = Utils.findRequiredViewAsType(source, R.id.ib_emoticon_select, "field 'mIbEmoticonSelect'", ImageButton.class);
  }

  /**
   * Nulls target before the fields so a second call reaches the exception below, then drops each
   * view reference so the activity no longer holds the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MomentAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mToolbarTextBtn = null;
    target.mEtContext = null;
    target.mRvPhotoList = null;
    target.mTvChooseStatus = null;
    target.mIbTopicSelect = null;
    target.mIbEmoticonSelect = null;
  }
}
