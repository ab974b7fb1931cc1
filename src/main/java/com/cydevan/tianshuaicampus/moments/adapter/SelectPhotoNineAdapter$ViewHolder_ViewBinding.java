/*
 * Binds the delete icon and image view of a SelectPhotoNineAdapter.ViewHolder from a grid cell by
 * id and clears them on unbind; unbind throws on a second call because the target is nulled on the
 * first.
 */
package com.cydevan.tianshuaicampus.moments.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class SelectPhotoNineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectPhotoNineAdapter.ViewHolder target;

  @UiThread
  public SelectPhotoNineAdapter$ViewHolder_ViewBinding(SelectPhotoNineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both views are required: a missing id or a view that is not an ImageView makes the
    // constructor throw.
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDelete'", ImageView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhotoNineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDelete = null;
    target.mImage = null;
  }
}
