/*
 * Wires the first-letter header holder of MyContactsAdapter to its layout: ButterKnife.bind finds
 * this class by the holder's class name, the constructor fills the holder's text view field, and
 * unbind nulls it.
 */
package com.cydevan.tianshuaicampus.im.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class MyContactsAdapter$FirstLetterViewHolder_ViewBinding implements Unbinder {
  private MyContactsAdapter.FirstLetterViewHolder target;

  @UiThread
  public MyContactsAdapter$FirstLetterViewHolder_ViewBinding(
      MyContactsAdapter.FirstLetterViewHolder target, View source) {
    this.target = target;

    target.mTvFirstLetter = Utils.findRequiredViewAsType(source, R.id.tv_first_letter, "field 'mTvFirstLetter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContactsAdapter.FirstLetterViewHolder target = this.target;
    // Unbinding is one-shot: a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFirstLetter = null;
  }
}
