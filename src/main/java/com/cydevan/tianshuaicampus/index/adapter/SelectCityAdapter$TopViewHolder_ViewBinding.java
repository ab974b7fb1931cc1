/*
 * Binds the five TextViews of the city list's header row into the TopViewHolder by id: the
 * relocate button, the current location and three hot-city slots. The lookup fails fast if any
 * view is absent or of another type. unbind drops those references and the holder, and a second
 * call throws IllegalStateException because the target is already null.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

/**
 * @package:com.cydevan.tianshuaicampus.index.adapter
 * @describe: 城市适配器顶部绑定
 */
public class SelectCityAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private SelectCityAdapter.TopViewHolder target;

  @UiThread
  public SelectCityAdapter$TopViewHolder_ViewBinding(SelectCityAdapter.TopViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the lookup fails.
    target.mTvAgainLocation = Utils.findRequiredViewAsType(source, R.id.tv_again_location, "field 'mTvAgainLocation'", TextView.class);
    target.mTvNowLocation = Utils.findRequiredViewAsType(source, R.id.tv_now_location, "field 'mTvNowLocation'", TextView.class);
    target.mTvHotCity1 = Utils.findRequiredViewAsType(source, R.id.tv_hot_city_1, "field 'mTvHotCity1'", TextView.class);
    target.mTvHotCity2 = Utils.findRequiredViewAsType(source, R.id.tv_hot_city_2, "field 'mTvHotCity2'", TextView.class);
    target.mTvHotCity3 = Utils.findRequiredViewAsType(source, R.id.tv_hot_city_3, "field 'mTvHotCity3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityAdapter.TopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAgainLocation = null;
    target.mTvNowLocation = null;
    target.mTvHotCity1 = null;
    target.mTvHotCity2 = null;
    target.mTvHotCity3 = null;
  }
}
