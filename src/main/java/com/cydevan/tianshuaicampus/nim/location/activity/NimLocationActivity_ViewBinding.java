/*
 * Binds the location activity's six annotated view fields to views found by id and nulls them
 * again on unbind. The one-argument constructor searches the window's decor view. A missing view
 * or a view of the wrong type makes findRequiredViewAsType throw, naming the quoted field in the
 * message.
 */
package com.cydevan.tianshuaicampus.nim.location.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.cydevan.tianshuaicampus.R;

public class NimLocationActivity_ViewBinding implements Unbinder {
  private NimLocationActivity target;

  @UiThread
  public NimLocationActivity_ViewBinding(NimLocationActivity target) {
    // Searches the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NimLocationActivity_ViewBinding(NimLocationActivity target, View source) {
    this.target = target;

    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.toolbar_text_btn, "field 'mTvSend'", TextView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTitle'", TextView.class);
    target.mBtnMyLocation = Utils.findRequiredViewAsType(source, R.id.btn_my_location, "field 'mBtnMyLocation'", Button.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_map_view, "field 'mMapView'", MapView.class);
    target.mPinInfoPanel = Utils.findRequiredView(source, R.id.location_info, "field 'mPinInfoPanel'");
    target.mPinInfoTextView = Utils.findRequiredViewAsType(source, R.id.marker_address, "field 'mPinInfoTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NimLocationActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binder no longer
    // holds the activity.
    this.target = null;

    target.mTvSend = null;
    target.mToolbarTitle = null;
    target.mBtnMyLocation = null;
    target.mMapView = null;
    target.mPinInfoPanel = null;
    target.mPinInfoTextView = null;
  }
}
