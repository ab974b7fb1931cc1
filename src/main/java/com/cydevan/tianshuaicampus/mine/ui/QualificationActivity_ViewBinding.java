/*
 * Binds the views of a qualification screen to fields of a QualificationActivity and clears them
 * again. The constructor finds each view by id under the source view, and unbind nulls the same
 * fields so the activity stops holding them.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class QualificationActivity_ViewBinding implements Unbinder {
  private QualificationActivity target;

  @UiThread
  public QualificationActivity_ViewBinding(QualificationActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualificationActivity_ViewBinding(QualificationActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class, and the quoted field name appears in that error; each of these lookups can fail the
    // same way.
    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mRlQualificationStudent = Utils.findRequiredViewAsType(source, R.id.rl_qualification_student, "field 'mRlQualificationStudent'", RelativeLayout.class);
    target.mRlQualificationAssn = Utils.findRequiredViewAsType(source, R.id.rl_qualification_assn, "field 'mRlQualificationAssn'", RelativeLayout.class);
    target.mRlQualificationCompany = Utils.findRequiredViewAsType(source, R.id.rl_qualification_company, "field 'mRlQualificationCompany'", RelativeLayout.class);
    target.mTvStudentStatus = Utils.findRequiredViewAsType(source, R.id.tv_student_status, "field 'mTvStudentStatus'", TextView.class);
    target.mTvAssnStatus = Utils.findRequiredViewAsType(source, R.id.tv_assn_status, "field 'mTvAssnStatus'", TextView.class);
    target.mTvCompanyStatus = Utils.findRequiredViewAsType(source, R.id.tv_company_status, "field 'mTvCompanyStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local lets the field be cleared before the views are released.
    QualificationActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mRlQualificationStudent = null;
    target.mRlQualificationAssn = null;
    target.mRlQualificationCompany = null;
    target.mTvStudentStatus = null;
    target.mTvAssnStatus = null;
    target.mTvCompanyStatus = null;
  }
}
