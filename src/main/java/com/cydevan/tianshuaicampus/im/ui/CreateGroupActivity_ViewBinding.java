/*
 * Binds the nine annotated view fields of the group-creation screen to their layout views by id
 * and releases them on unbind. Lookups start from the decor view when only the activity is given.
 * Each lookup fails if its view is absent or of the wrong type, so a layout change that drops or
 * retypes one of these ids breaks the screen when binding runs.
 */
package com.cydevan.tianshuaicampus.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.widget.SideLitterBarView;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  private CreateGroupActivity target;

  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target, View source) {
    this.target = target;

    // These toolbar ids are the same ones the contact-request screen binds, so both layouts
    // contain views with these ids.
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'mToolbarBack'", ImageButton.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.toolbar_text_btn, "field 'mSubmit'", TextView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mToolbarTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.my_friends_list, "field 'listView'", ListView.class);
    target.wordsNavigation = Utils.findRequiredViewAsType(source, R.id.side_navigation, "field 'wordsNavigation'", SideLitterBarView.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    target.mTvSearchView = Utils.findRequiredViewAsType(source, R.id.tv_search_view, "field 'mTvSearchView'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.mRvChoiceList = Utils.findRequiredViewAsType(source, R.id.rv_choice_list, "field 'mRvChoiceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added above needs a matching
    // line here.
    target.mToolbarBack = null;
    target.mSubmit = null;
    target.mToolbarTitle = null;
    target.listView = null;
    target.wordsNavigation = null;
    target.mFragmentContainer = null;
    target.mTvSearchView = null;
    target.tvCenter = null;
    target.mRvChoiceList = null;
  }
}
