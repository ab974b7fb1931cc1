/*
 * Fills OpinionFeedbackActivity's seven view fields with views found by id under a root view and
 * clears them on unbind, following Butter Knife's Unbinder contract.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class OpinionFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeat call is detected.
   */
  private OpinionFeedbackActivity target;

  @UiThread
  public OpinionFeedbackActivity_ViewBinding(OpinionFeedbackActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionFeedbackActivity_ViewBinding(OpinionFeedbackActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, and the quoted field
    // name goes into the error message.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageButton.class);
    target.mEtFeedbackProblem = Utils.findRequiredViewAsType(source, R.id.et_feedback_problem, "field 'mEtFeedbackProblem'", EditText.class);
    target.mTvInputTextNum = Utils.findRequiredViewAsType(source, R.id.tv_input_text_num, "field 'mTvInputTextNum'", TextView.class);
    target.mTvPhotoNum = Utils.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'mTvPhotoNum'", TextView.class);
    target.mRvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_photo, "field 'mRvSelectPhoto'", RecyclerView.class);
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
    target.mTvSubmitBtn = Utils.findRequiredViewAsType(source, R.id.tv_submit_btn, "field 'mTvSubmitBtn'", TextView.class);
  }

  /**
   * Subclasses overriding unbind must call this version so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    OpinionFeedbackActivity target = this.target;
    // Calling unbind twice fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the activity no longer holds these views after unbinding.
    target.mIvBack = null;
    target.mEtFeedbackProblem = null;
    target.mTvInputTextNum = null;
    target.mTvPhotoNum = null;
    target.mRvSelectPhoto = null;
    target.mEtContact = null;
    target.mTvSubmitBtn = null;
  }
}
