/*
 * Binds the six view fields of GroupDelMembersActivity to their layout ids and clears them again;
 * the back button is looked up as an ImageButton here. The one-argument constructor searches the
 * activity's decor view. findRequiredViewAsType throws if an id is missing or has the wrong view
 * type, and it names the field in the message. unbind nulls every bound field and the stored
 * target.
 */
package com.cydevan.tianshuaicampus.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.widget.SideLitterBarView;

public class GroupDelMembersActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private GroupDelMembersActivity target;

  @UiThread
  public GroupDelMembersActivity_ViewBinding(GroupDelMembersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDelMembersActivity_ViewBinding(GroupDelMembersActivity target, View source) {
    this.target = target;

    target.mToolbarIvBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarIvBack'", ImageButton.class);
    target.mToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTvTitle'", TextView.class);
    target.mToolbarBtnPublish = Utils.findRequiredViewAsType(source, R.id.toolbar_text_btn, "field 'mToolbarBtnPublish'", TextView.class);
    target.mMembersList = Utils.findRequiredViewAsType(source, R.id.my_friends_list, "field 'mMembersList'", ListView.class);
    target.mSideNavigation = Utils.findRequiredViewAsType(source, R.id.side_navigation, "field 'mSideNavigation'", SideLitterBarView.class);
    target.mTvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDelMembersActivity target = this.target;
    // The activity calls unbind from onDestroy, so a second call here throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarIvBack = null;
    target.mToolbarTvTitle = null;
    target.mToolbarBtnPublish = null;
    target.mMembersList = null;
    target.mSideNavigation = null;
    target.mTvCenter = null;
  }
}
