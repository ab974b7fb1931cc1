/*
 * Binds fifteen view fields of TeamInfoActivity to views found by id, and nulls the same fifteen
 * on unbind. The one-argument constructor passes the activity's window decor view as the search
 * root. Each lookup goes through Utils.findRequiredViewAsType, so a missing id or a view of the
 * wrong class fails during construction instead of leaving a null field. The views cover the
 * shared toolbar, the member list, the team's text details and avatar, two switch buttons, two
 * clickable rows and the quit text.
 */
package com.cydevan.tianshuaicampus.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.switchbuttonlib.SwitchButton;
import com.cydevan.tianshuaicampus.R;

 public class TeamInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; it is null afterwards.
   */
  private TeamInfoActivity target;

  @UiThread
  public TeamInfoActivity_ViewBinding(TeamInfoActivity target) {
    // setContentView must already have run, otherwise none of these ids can be found in the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamInfoActivity_ViewBinding(TeamInfoActivity target, View source) {
    this.target = target;

    // The back button and title use the toolbar_ ids rather than screen-specific ones.
    target.iBtnBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ib_back, "field 'iBtnBack'", ImageButton.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mTvToolbarTitle'", TextView.class);
    // Only the RecyclerView is bound here; its layout manager and adapter are set elsewhere.
    target.mRvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'mRvMembers'", RecyclerView.class);
    target.mTvTeamMembersNum = Utils.findRequiredViewAsType(source, R.id.tv_team_members_num, "field 'mTvTeamMembersNum'", TextView.class);
    target.mTvTeamNumber = Utils.findRequiredViewAsType(source, R.id.tv_team_number, "field 'mTvTeamNumber'", TextView.class);
    target.mTvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'mTvTeamName'", TextView.class);
    // The layout view must be a QMUIRadiusImageView or a subclass, or the typed lookup fails.
    target.mIvTeamAvatar = Utils.findRequiredViewAsType(source, R.id.iv_team_avatar, "field 'mIvTeamAvatar'", QMUIRadiusImageView.class);
    target.mTvTeamIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_team_introduction, "field 'mTvTeamIntroduction'", TextView.class);
    target.mTvTeamBulletin = Utils.findRequiredViewAsType(source, R.id.tv_team_bulletin, "field 'mTvTeamBulletin'", TextView.class);
    target.mTvMyTeamNickname = Utils.findRequiredViewAsType(source, R.id.tv_my_team_nick, "field 'mTvMyTeamNickname'", TextView.class);
    // Both switches are bound as the SwitchButton class from the switchbuttonlib package, not as a
    // platform switch.
    target.mSbDisturb = Utils.findRequiredViewAsType(source, R.id.sb_disturb, "field 'mSbDisturb'", SwitchButton.class);
    // These two rows are bound as RelativeLayout, so the layout must use that class or a subclass
    // for these ids.
    target.mRlOpenInvitation = Utils.findRequiredViewAsType(source, R.id.rl_open_invitation, "field 'mRlOpenInvitation'", RelativeLayout.class);
    target.mRlMessageHistory = Utils.findRequiredViewAsType(source, R.id.rl_message_history, "field 'mRlMessageHistory'", RelativeLayout.class);
    target.mSbInvitation = Utils.findRequiredViewAsType(source, R.id.sb_invitation, "field 'mSbInvitation'", SwitchButton.class);
    target.mTvQuit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'mTvQuit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamInfoActivity target = this.target;
    // Calling unbind twice raises IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a field added to one list must also be
    // added to the other.
    target.iBtnBack = null;
    target.mTvToolbarTitle = null;
    target.mRvMembers = null;
    target.mTvTeamMembersNum = null;
    target.mTvTeamNumber = null;
    target.mTvTeamName = null;
    target.mIvTeamAvatar = null;
    target.mTvTeamIntroduction = null;
    target.mTvTeamBulletin = null;
    target.mTvMyTeamNickname = null;
    target.mSbDisturb = null;
    target.mRlOpenInvitation = null;
    target.mRlMessageHistory = null;
    target.mSbInvitation = null;
    target.mTvQuit = null;
  }
}
