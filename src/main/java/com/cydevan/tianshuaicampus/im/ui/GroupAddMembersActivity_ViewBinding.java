/*
 * Binds the six view fields of GroupAddMembersActivity to their layout ids and clears them again.
 * The one-argument constructor looks the views up in the activity's decor view.
 * findRequiredViewAsType throws if an id is missing or the view has a different type, and it names
 * the field in the message. unbind nulls every bound field and the stored target.
 */
package com.cydevan.tianshuaicampus.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.widget.SideLitterBarView;

public class GroupAddMembersActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; a null value marks the bindings as cleared.
   */
  private GroupAddMembersActivity target;

  @UiThread
  public GroupAddMembersActivity_ViewBinding(GroupAddMembersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAddMembersActivity_ViewBinding(GroupAddMembersActivity target, View source) {
    this.target = target;

    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarBack'", ImageView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.toolbar_text_btn, "field 'mSubmit'", TextView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.my_friends_list, "field 'listView'", ListView.class);
    target.wordsNavigation = Utils.findRequiredViewAsType(source, R.id.side_navigation, "field 'wordsNavigation'", SideLitterBarView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAddMembersActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mSubmit = null;
    target.mToolbarTitle = null;
    target.listView = null;
    target.wordsNavigation = null;
    target.tvCenter = null;
  }
}
