/*
 * Binds the views of QualificationCompanyActivity's layout into its ten view fields and clears
 * them again. The constructor resolves each id under a root view and assigns the result, and
 * unbind empties those fields and the stored activity; unbind can succeed only once per binding.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class QualificationCompanyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind nulls it to mark the binding as released.
   */
  private QualificationCompanyActivity target;

  @UiThread
  public QualificationCompanyActivity_ViewBinding(QualificationCompanyActivity target) {
    // Defaults the root to the window's decor view, so ids anywhere in the activity window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualificationCompanyActivity_ViewBinding(QualificationCompanyActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an error naming the quoted field when the id is missing under source or
    // the view is not of the requested class.
    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mToolbarTvBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_text_btn, "field 'mToolbarTvBtn'", TextView.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mEtCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'mEtCompanyCode'", EditText.class);
    target.mEtContactsName = Utils.findRequiredViewAsType(source, R.id.et_contacts_name, "field 'mEtContactsName'", EditText.class);
    target.mEtContactsTel = Utils.findRequiredViewAsType(source, R.id.et_contacts_tel, "field 'mEtContactsTel'", EditText.class);
    target.mEtContactsEmail = Utils.findRequiredViewAsType(source, R.id.et_contacts_email, "field 'mEtContactsEmail'", EditText.class);
    target.mIvCompanyLicensePhoto = Utils.findRequiredViewAsType(source, R.id.iv_company_license_photo, "field 'mIvCompanyLicensePhoto'", ImageView.class);
    // The id tv_submit_btn must resolve to a Button or a subclass for this cast to pass.
    target.mTvSubmitBtn = Utils.findRequiredViewAsType(source, R.id.tv_submit_btn, "field 'mTvSubmitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualificationCompanyActivity target = this.target;
    // Detects a second unbind: a null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the activity no longer holds its views after release.
    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mToolbarTvBtn = null;
    target.mEtCompanyName = null;
    target.mEtCompanyCode = null;
    target.mEtContactsName = null;
    target.mEtContactsTel = null;
    target.mEtContactsEmail = null;
    target.mIvCompanyLicensePhoto = null;
    target.mTvSubmitBtn = null;
  }
}
