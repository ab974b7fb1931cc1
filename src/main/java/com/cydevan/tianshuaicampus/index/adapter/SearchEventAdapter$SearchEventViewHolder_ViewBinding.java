/*
 * Connects the four view fields of a SearchEventAdapter.SearchEventViewHolder to the views in its
 * row layout, and releases them again. The constructor finds each by id under the source view and
 * casts it. unbind clears the stored holder and then the four fields.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class SearchEventAdapter$SearchEventViewHolder_ViewBinding implements Unbinder {
  private SearchEventAdapter.SearchEventViewHolder target;

  @UiThread
  public SearchEventAdapter$SearchEventViewHolder_ViewBinding(
      SearchEventAdapter.SearchEventViewHolder target, View source) {
    this.target = target;

    // Throws if the id is not found or the view is not of the given class. The quoted field name
    // appears only in that error.
    target.mIvEventPhoto = Utils.findRequiredViewAsType(source, R.id.iv_event_photo, "field 'mIvEventPhoto'", ImageView.class);
    target.mTvEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mTvEventName'", TextView.class);
    target.mTvUserSign = Utils.findRequiredViewAsType(source, R.id.tv_user_sign, "field 'mTvUserSign'", TextView.class);
    target.mTvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'mTvFree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchEventAdapter.SearchEventViewHolder target = this.target;
    // The holder reference is nulled on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEventPhoto = null;
    target.mTvEventName = null;
    target.mTvUserSign = null;
    target.mTvFree = null;
  }
}
