/*
 * Binds and releases the twelve views that ReportActivity marks with @BindView. The constructors
 * look up each id under a root view, by default the window's decor view, and write the cast result
 * straight into the activity's fields, which therefore cannot be private. unbind drops the target
 * reference and nulls every bound field, and it can succeed only once per binding.
 */
package com.cydevan.tianshuaicampus.moments.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // The decor view is searched as the root, so this must run after the activity's layout is set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout that drops or retypes one of these ids fails at bind
    // time.
    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mToolbarTextBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_text_btn, "field 'mToolbarTextBtn'", TextView.class);
    target.mRgReportType = Utils.findRequiredViewAsType(source, R.id.rg_report_type, "field 'mRgReportType'", RadioGroup.class);
    target.mRadioChild1 = Utils.findRequiredViewAsType(source, R.id.radio_child_1, "field 'mRadioChild1'", RadioButton.class);
    target.mRadioChild2 = Utils.findRequiredViewAsType(source, R.id.radio_child_2, "field 'mRadioChild2'", RadioButton.class);
    target.mRadioChild3 = Utils.findRequiredViewAsType(source, R.id.radio_child_3, "field 'mRadioChild3'", RadioButton.class);
    target.mRadioChild4 = Utils.findRequiredViewAsType(source, R.id.radio_child_4, "field 'mRadioChild4'", RadioButton.class);
    target.mRadioChild5 = Utils.findRequiredViewAsType(source, R.id.radio_child_5, "field 'mRadioChild5'", RadioButton.class);
    target.mIvFeedbackPic = Utils.findRequiredViewAsType(source, R.id.iv_feedback_pic, "field 'mIvFeedbackPic'", ImageView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    target.mEditReportContent = Utils.findRequiredViewAsType(source, R.id.edit_report_content, "field 'mEditReportContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mToolbarTextBtn = null;
    target.mRgReportType = null;
    target.mRadioChild1 = null;
    target.mRadioChild2 = null;
    target.mRadioChild3 = null;
    target.mRadioChild4 = null;
    target.mRadioChild5 = null;
    target.mIvFeedbackPic = null;
    target.mBtnDelete = null;
    target.mEditReportContent = null;
  }
}
