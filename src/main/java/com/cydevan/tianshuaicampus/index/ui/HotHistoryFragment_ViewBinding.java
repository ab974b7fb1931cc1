/*
 * Looks up the hot-search and history-search tag layouts and a delete button in a
 * HotHistoryFragment's view by id, checks each one's type and stores it in the fragment's fields;
 * unbind clears those fields again.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hhl.library.FlowTagLayout;
import com.cydevan.tianshuaicampus.R;

public class HotHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HotHistoryFragment target;

  @UiThread
  public HotHistoryFragment_ViewBinding(HotHistoryFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from source or the view has another
    // type; the quoted field name appears in that error.
    target.mFtlHotSearch = Utils.findRequiredViewAsType(source, R.id.ftl_hot_search, "field 'mFtlHotSearch'", FlowTagLayout.class);
    target.mIbBackDeleteAll = Utils.findRequiredViewAsType(source, R.id.ib_back_delete_all, "field 'mIbBackDeleteAll'", ImageButton.class);
    target.mFtlHistorySearch = Utils.findRequiredViewAsType(source, R.id.ftl_history_search, "field 'mFtlHistorySearch'", FlowTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFtlHotSearch = null;
    target.mIbBackDeleteAll = null;
    target.mFtlHistorySearch = null;
  }
}
