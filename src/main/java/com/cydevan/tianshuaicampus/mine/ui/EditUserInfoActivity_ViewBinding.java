/*
 * Links the activity's annotated view fields to views in a layout, looking each id up in a source
 * view, and clears those links when unbind is called.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which marks the binding as
   * used up.
   */
  private EditUserInfoActivity target;

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or has another type; the quoted text names the field
    // in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'ivBack'", ImageButton.class);
    target.mRivMinePhoto = Utils.findRequiredViewAsType(source, R.id.riv_mine_photo, "field 'mRivMinePhoto'", QMUIRadiusImageView.class);
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mEtUsername'", EditText.class);
    target.mIbEditName = Utils.findRequiredViewAsType(source, R.id.ib_edit_name, "field 'mIbEditName'", ImageButton.class);
    target.mTvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'mTvMan'", TextView.class);
    target.mTvWoman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'mTvWoman'", TextView.class);
    target.mRlBirthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'mRlBirthday'", RelativeLayout.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", EditText.class);
    target.mRlSchool = Utils.findRequiredViewAsType(source, R.id.rl_school, "field 'mRlSchool'", RelativeLayout.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mTvTsNum = Utils.findRequiredViewAsType(source, R.id.tv_ts_num, "field 'mTvTsNum'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_time_text, "field 'mTvBirthday'", TextView.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    // This view is looked up without a type cast, because the field is declared as plain View.
    target.mToolbarLine = Utils.findRequiredView(source, R.id.toolbar_divider_line, "field 'mToolbarLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to views from the bound layout.
    target.ivBack = null;
    target.mRivMinePhoto = null;
    target.mEtUsername = null;
    target.mIbEditName = null;
    target.mTvMan = null;
    target.mTvWoman = null;
    target.mRlBirthday = null;
    target.mTvSign = null;
    target.mRlSchool = null;
    target.mTvSubmit = null;
    target.mTvTsNum = null;
    target.mTvBirthday = null;
    target.mTvSchool = null;
    target.ivCamera = null;
    target.mToolbarLine = null;
  }
}
