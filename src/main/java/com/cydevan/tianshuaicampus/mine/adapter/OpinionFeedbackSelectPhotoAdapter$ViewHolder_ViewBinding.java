/*
 * Connects a feedback photo tile holder to its delete badge and image view by id, and unbind sets
 * both fields back to null. ButterKnife.bind in the holder finds this class by the holder's class
 * name.
 */
package com.cydevan.tianshuaicampus.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class OpinionFeedbackSelectPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OpinionFeedbackSelectPhotoAdapter.ViewHolder target;

  @UiThread
  public OpinionFeedbackSelectPhotoAdapter$ViewHolder_ViewBinding(OpinionFeedbackSelectPhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an ImageView.
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDelete'", ImageView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionFeedbackSelectPhotoAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDelete = null;
    target.mImage = null;
  }
}
