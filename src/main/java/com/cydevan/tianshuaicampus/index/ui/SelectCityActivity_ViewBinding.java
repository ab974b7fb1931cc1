/*
 * Looks up the seven views SelectCityActivity declares with @BindView and assigns them to its
 * fields. findRequiredViewAsType throws at once when an id is missing or the view has another
 * type, instead of leaving a null field. The one-argument constructor searches the window's decor
 * view, so the layout must already be set, and unbind clears every field and the target.
 */
package com.cydevan.tianshuaicampus.index.ui;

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
import com.cydevan.tianshuaicampus.widget.SideLitterBarView;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
    this.target = target;

    target.mIbBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
    target.mEtInputCity = Utils.findRequiredViewAsType(source, R.id.et_input_city, "field 'mEtInputCity'", EditText.class);
    target.mIbDeleteText = Utils.findRequiredViewAsType(source, R.id.ib_delete_text, "field 'mIbDeleteText'", ImageButton.class);
    target.mTvSelectBtn = Utils.findRequiredViewAsType(source, R.id.tv_select_btn, "field 'mTvSelectBtn'", TextView.class);
    target.mRlCityList = Utils.findRequiredViewAsType(source, R.id.rl_city_list, "field 'mRlCityList'", RecyclerView.class);
    target.mSideNavigation = Utils.findRequiredViewAsType(source, R.id.side_navigation, "field 'mSideNavigation'", SideLitterBarView.class);
    target.mTvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // The target doubles as the bound flag: null means unbind already ran, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbBack = null;
    target.mEtInputCity = null;
    target.mIbDeleteText = null;
    target.mTvSelectBtn = null;
    target.mRlCityList = null;
    target.mSideNavigation = null;
    target.mTvCenter = null;
  }
}
