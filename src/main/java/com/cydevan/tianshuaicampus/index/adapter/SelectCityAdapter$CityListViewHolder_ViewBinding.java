/*
 * Finds the city name and first-letter TextViews of a city row by id and assigns them to the
 * CityListViewHolder, throwing if either view is missing or is not a TextView. unbind nulls both
 * fields and the held holder, and a second unbind throws IllegalStateException.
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
 * @describe: 城市适配器绑定
 */
public class SelectCityAdapter$CityListViewHolder_ViewBinding implements Unbinder {
  private SelectCityAdapter.CityListViewHolder target;

  @UiThread
  public SelectCityAdapter$CityListViewHolder_ViewBinding(SelectCityAdapter.CityListViewHolder target,
      View source) {
    this.target = target;

    target.mTvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'mTvCityName'", TextView.class);
    target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityAdapter.CityListViewHolder target = this.target;
    // The null target is the only record that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCityName = null;
    target.mTvWord = null;
  }
}
