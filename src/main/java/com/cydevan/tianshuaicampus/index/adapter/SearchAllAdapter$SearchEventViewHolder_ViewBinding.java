/*
 * Connects a SearchEventViewHolder to six views of its item layout and later disconnects them. The
 * constructor resolves each id inside source into the holder's field. unbind then drops all six
 * references and forgets the holder.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class SearchAllAdapter$SearchEventViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards.
   */
  private SearchAllAdapter.SearchEventViewHolder target;

  @UiThread
  public SearchAllAdapter$SearchEventViewHolder_ViewBinding(
      SearchAllAdapter.SearchEventViewHolder target, View source) {
    this.target = target;

    // The ids are looked up inside source, not the whole window, so every id must exist in the
    // event item layout or construction fails.
    target.mTvTopText = Utils.findRequiredViewAsType(source, R.id.tv_top_text, "field 'mTvTopText'", TextView.class);
    target.mIvEventPhoto = Utils.findRequiredViewAsType(source, R.id.iv_event_photo, "field 'mIvEventPhoto'", ImageView.class);
    target.mTvEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mTvEventName'", TextView.class);
    target.mTvUserSign = Utils.findRequiredViewAsType(source, R.id.tv_user_sign, "field 'mTvUserSign'", TextView.class);
    target.mTvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'mTvFree'", TextView.class);
    target.mRlMoreItem = Utils.findRequiredViewAsType(source, R.id.rl_more_item, "field 'mRlMoreItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllAdapter.SearchEventViewHolder target = this.target;
    // A second unbind on the same binding fails here, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopText = null;
    target.mIvEventPhoto = null;
    target.mTvEventName = null;
    target.mTvUserSign = null;
    target.mTvFree = null;
    target.mRlMoreItem = null;
  }
}
