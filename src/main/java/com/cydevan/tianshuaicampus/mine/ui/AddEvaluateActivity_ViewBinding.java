/*
 * Looks up every view that AddEvaluateActivity uses under a root view and stores each one in the
 * activity's matching field, then clears those fields again in unbind. The one-argument
 * constructor uses the activity's window decor view as the root and passes it to the two-argument
 * constructor. Each instance can be unbound only once.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hhl.library.FlowTagLayout;
import com.cydevan.tianshuaicampus.R;

public class AddEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private AddEvaluateActivity target;

  @UiThread
  public AddEvaluateActivity_ViewBinding(AddEvaluateActivity target) {
    // The activity's content view must already be set when this runs, because each required lookup
    // below fails if its id is not under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEvaluateActivity_ViewBinding(AddEvaluateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field text is used only in that exception's message.
    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mToolbarTextBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_text_btn, "field 'mToolbarTextBtn'", TextView.class);
    target.mIvEventCover = Utils.findRequiredViewAsType(source, R.id.iv_event_cover, "field 'mIvEventCover'", ImageView.class);
    target.mTvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'mTvGood'", TextView.class);
    target.mTvCommonly = Utils.findRequiredViewAsType(source, R.id.tv_commonly, "field 'mTvCommonly'", TextView.class);
    target.mTvBad = Utils.findRequiredViewAsType(source, R.id.tv_bad, "field 'mTvBad'", TextView.class);
    target.mFlowTagLayout = Utils.findRequiredViewAsType(source, R.id.tab_label, "field 'mFlowTagLayout'", FlowTagLayout.class);
    target.mEtInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'mEtInputContent'", EditText.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
    target.mIbAnonymity = Utils.findRequiredViewAsType(source, R.id.tv_anonymity, "field 'mIbAnonymity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call stops at the exception above
    // instead of running again.
    this.target = null;

    // After these assignments the activity holds none of the bound views.
    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mToolbarTextBtn = null;
    target.mIvEventCover = null;
    target.mTvGood = null;
    target.mTvCommonly = null;
    target.mTvBad = null;
    target.mFlowTagLayout = null;
    target.mEtInputContent = null;
    target.mRvPhoto = null;
    target.mIbAnonymity = null;
  }
}
