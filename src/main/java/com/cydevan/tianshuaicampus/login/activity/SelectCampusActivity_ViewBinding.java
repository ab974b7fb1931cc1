/*
 * Puts the four views of SelectCampusActivity into its fields by resource id and type, and sets
 * them back to null on unbind, which can run only once per binding object.
 */
package com.cydevan.tianshuaicampus.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydevan.tianshuaicampus.R;

public class SelectCampusActivity_ViewBinding implements Unbinder {
  private SelectCampusActivity target;

  @UiThread
  public SelectCampusActivity_ViewBinding(SelectCampusActivity target) {
    // Searches the whole window, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCampusActivity_ViewBinding(SelectCampusActivity target, View source) {
    this.target = target;

    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mEtCampus = Utils.findRequiredViewAsType(source, R.id.et_campus, "field 'mEtCampus'", EditText.class);
    // The view with id rl_campus_list must be a RecyclerView in the layout, or the lookup fails.
    target.mRvCampusList = Utils.findRequiredViewAsType(source, R.id.rl_campus_list, "field 'mRvCampusList'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCampusActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of repeating the
    // nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mEtCampus = null;
    target.mRvCampusList = null;
    target.mSmartRefreshLayout = null;
  }
}
