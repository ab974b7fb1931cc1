/*
 * Connects the five view fields of ThemeListActivity to their views by id and clears them in
 * unbind; the one-argument constructor searches the activity's window decor view. Each lookup
 * throws an IllegalStateException naming the field if its view is missing or of another class, so
 * all five fields are non-null once construction returns. unbind nulls the target first, so a
 * second call throws.
 */
package com.cydevan.tianshuaicampus.moments.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydevan.tianshuaicampus.R;

public class ThemeListActivity_ViewBinding implements Unbinder {
  private ThemeListActivity target;

  @UiThread
  public ThemeListActivity_ViewBinding(ThemeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeListActivity_ViewBinding(ThemeListActivity target, View source) {
    this.target = target;

    target.mIbBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
    target.mEtInputTheme = Utils.findRequiredViewAsType(source, R.id.et_input_theme, "field 'mEtInputTheme'", EditText.class);
    target.mTvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mTvSelect'", TextView.class);
    target.mRvThemeListView = Utils.findRequiredViewAsType(source, R.id.rv_theme_list_view, "field 'mRvThemeListView'", RecyclerView.class);
    target.mSrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mSrlRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the old views, and any code that
    // touches these fields after unbind sees null.
    target.mIbBack = null;
    target.mEtInputTheme = null;
    target.mTvSelect = null;
    target.mRvThemeListView = null;
    target.mSrlRefreshLayout = null;
  }
}
