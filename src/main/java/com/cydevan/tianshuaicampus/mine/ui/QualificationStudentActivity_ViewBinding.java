/*
 * Binds twelve view fields of QualificationStudentActivity to views found by id in a view tree,
 * and clears them again in unbind. The one-argument constructor uses the activity window's decor
 * view as that tree, so it only finds views once the activity's layout is in place. Each lookup
 * goes through Utils.findRequiredViewAsType, which fails when an id is missing or the view has the
 * wrong class, and the quoted field text names the field in that error. unbind works once; a
 * second call throws because target is already null.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class QualificationStudentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private QualificationStudentActivity target;

  @UiThread
  public QualificationStudentActivity_ViewBinding(QualificationStudentActivity target) {
    // Delegates to the two-argument constructor, searching the whole window hierarchy for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualificationStudentActivity_ViewBinding(QualificationStudentActivity target, View source) {
    this.target = target;

    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mToolbarTvBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_text_btn, "field 'mToolbarTvBtn'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mRlCampus = Utils.findRequiredViewAsType(source, R.id.rl_campus, "field 'mRlCampus'", RelativeLayout.class);
    target.mRlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'mRlTime'", RelativeLayout.class);
    target.mIvStudentCardPhoto = Utils.findRequiredViewAsType(source, R.id.iv_student_card_photo, "field 'mIvStudentCardPhoto'", ImageView.class);
    target.mIvCdCardPhotoFront = Utils.findRequiredViewAsType(source, R.id.iv_cd_card_photo_front, "field 'mIvCdCardPhotoFront'", ImageView.class);
    target.mIvCdCardPhotoBack = Utils.findRequiredViewAsType(source, R.id.iv_cd_card_photo_back, "field 'mIvCdCardPhotoBack'", ImageView.class);
    // The field is typed Button although its id reads like a text view, so the view under
    // tv_submit_btn in the layout must be a Button or this lookup fails.
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit_btn, "field 'mBtnSubmit'", Button.class);
    target.mTvCampusName = Utils.findRequiredViewAsType(source, R.id.tv_campus, "field 'mTvCampusName'", TextView.class);
    target.mTvIntoCampusTime = Utils.findRequiredViewAsType(source, R.id.tv_into_campus_time, "field 'mTvIntoCampusTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field before nulling the views, so a second unbind
    // throws instead of silently running again.
    QualificationStudentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, in the same set the
    // constructor filled.
    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mToolbarTvBtn = null;
    target.mEtName = null;
    target.mRlCampus = null;
    target.mRlTime = null;
    target.mIvStudentCardPhoto = null;
    target.mIvCdCardPhotoFront = null;
    target.mIvCdCardPhotoBack = null;
    target.mBtnSubmit = null;
    target.mTvCampusName = null;
    target.mTvIntoCampusTime = null;
  }
}
