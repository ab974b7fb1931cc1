/*
 * Binds the views of QualificationAssnActivity's layout into its fields and releases them again.
 * The constructor looks up each view by resource id under a root view and assigns it to the
 * matching activity field. unbind clears every one of those fields and the stored activity, and it
 * can succeed only once per binding.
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

public class QualificationAssnActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private QualificationAssnActivity target;

  @UiThread
  public QualificationAssnActivity_ViewBinding(QualificationAssnActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualificationAssnActivity_ViewBinding(QualificationAssnActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the found view is not of the given
    // class, and the quoted field name appears in that error. The activity's view fields are
    // usable only after this constructor returns.
    target.mToolbarIbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mToolbarTvBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_text_btn, "field 'mToolbarTvBtn'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mTvCampus = Utils.findRequiredViewAsType(source, R.id.tv_campus, "field 'mTvCampus'", TextView.class);
    target.mRlCampus = Utils.findRequiredViewAsType(source, R.id.rl_campus, "field 'mRlCampus'", RelativeLayout.class);
    target.mEtAssnName = Utils.findRequiredViewAsType(source, R.id.et_assn_name, "field 'mEtAssnName'", EditText.class);
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    target.mEtTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mEtTel'", EditText.class);
    target.mIvStudentCardPhoto = Utils.findRequiredViewAsType(source, R.id.iv_student_card_photo, "field 'mIvStudentCardPhoto'", ImageView.class);
    target.mIvCdCardPhotoFront = Utils.findRequiredViewAsType(source, R.id.iv_cd_card_photo_front, "field 'mIvCdCardPhotoFront'", ImageView.class);
    target.mIvCdCardPhotoBack = Utils.findRequiredViewAsType(source, R.id.iv_cd_card_photo_back, "field 'mIvCdCardPhotoBack'", ImageView.class);
    // The field is typed Button although its id is tv_submit_btn, so the layout view with that id
    // must be a Button or a subclass.
    target.mBtSubmitBtn = Utils.findRequiredViewAsType(source, R.id.tv_submit_btn, "field 'mBtSubmitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualificationAssnActivity target = this.target;
    // A binding cannot be released twice: a null stored target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once the binding is
    // released.
    target.mToolbarIbBack = null;
    target.mToolbarTvTitle = null;
    target.mToolbarTvBtn = null;
    target.mEtName = null;
    target.mTvCampus = null;
    target.mRlCampus = null;
    target.mEtAssnName = null;
    target.mTvTel = null;
    target.mEtTel = null;
    target.mIvStudentCardPhoto = null;
    target.mIvCdCardPhotoFront = null;
    target.mIvCdCardPhotoBack = null;
    target.mBtSubmitBtn = null;
  }
}
