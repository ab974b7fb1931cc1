/*
 * Connects a MineFragment to its inflated layout. The constructor looks up each of the fragment's
 * view fields by resource id in the given root view and assigns it. unbind later sets every one of
 * those fields back to null. The binding holds the fragment until unbind runs, and unbind may run
 * only once per binding.
 */
package com.cydevan.tianshuaicampus.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RImageView;
import com.cydevan.tianshuaicampus.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It becomes null once unbind runs, which is how a second
   * unbind is detected.
   */
  private MineFragment target;

  /**
   * Must run on the UI thread. Each lookup casts the found view to the field's type and fails with
   * an error naming the field when the id is absent or the view has another type.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // The quoted text only labels the field in the error raised when a lookup fails.
    target.mRivUserAvatar = Utils.findRequiredViewAsType(source, R.id.riv_user_avatar, "field 'mRivUserAvatar'", RImageView.class);
    target.mTvCampusName = Utils.findRequiredViewAsType(source, R.id.tv_campus_name, "field 'mTvCampusName'", TextView.class);
    target.mTvSetUp = Utils.findRequiredViewAsType(source, R.id.tv_set_up, "field 'mTvSetUp'", TextView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mRlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'mRlUserInfo'", RelativeLayout.class);
    target.mRlQualification = Utils.findRequiredViewAsType(source, R.id.rl_qualification, "field 'mRlQualification'", RelativeLayout.class);
    target.mLlMyFollowed = Utils.findRequiredViewAsType(source, R.id.ll_my_followed, "field 'mLlMyFollowed'", LinearLayout.class);
    target.mLlMyFans = Utils.findRequiredViewAsType(source, R.id.ll_my_fans, "field 'mLlMyFans'", LinearLayout.class);
    target.mLlMyContribute = Utils.findRequiredViewAsType(source, R.id.ll_my_contribute, "field 'mLlMyContribute'", LinearLayout.class);
    target.mLlMyCollection = Utils.findRequiredViewAsType(source, R.id.ll_my_collection, "field 'mLlMyCollection'", LinearLayout.class);
    target.mRlHomepage = Utils.findRequiredViewAsType(source, R.id.rl_homepage, "field 'mRlHomepage'", RelativeLayout.class);
    target.mRlReleaseExamine = Utils.findRequiredViewAsType(source, R.id.rl_release_examine, "field 'mRlReleaseExamine'", RelativeLayout.class);
    target.mRlProblemFeedback = Utils.findRequiredViewAsType(source, R.id.rl_problem_feedback, "field 'mRlProblemFeedback'", RelativeLayout.class);
    target.mTvContributeNum = Utils.findRequiredViewAsType(source, R.id.tv_contribute_num, "field 'mTvContributeNum'", TextView.class);
    target.mTvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_collection_num, "field 'mTvCollectionNum'", TextView.class);
    target.mTvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'mTvFollowNum'", TextView.class);
    target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mTvFansNum'", TextView.class);
    target.mTvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'mTvAllOrder'", TextView.class);
    target.mLlWaitPay = Utils.findRequiredViewAsType(source, R.id.ll_wait_pay, "field 'mLlWaitPay'", LinearLayout.class);
    target.mLlWaitUse = Utils.findRequiredViewAsType(source, R.id.ll_wait_use, "field 'mLlWaitUse'", LinearLayout.class);
    target.mLlWaitComment = Utils.findRequiredViewAsType(source, R.id.ll_wait_comment, "field 'mLlWaitComment'", LinearLayout.class);
    target.mLlReturnGoods = Utils.findRequiredViewAsType(source, R.id.ll_return_goods, "field 'mLlReturnGoods'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call it, as CallSuper marks. The target is cleared before
   * the fields, so a repeated call throws instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the old view hierarchy be collected while the fragment
    // object itself lives on, for example across a view rebuild.
    target.mRivUserAvatar = null;
    target.mTvCampusName = null;
    target.mTvSetUp = null;
    target.mTvUsername = null;
    target.mRlUserInfo = null;
    target.mRlQualification = null;
    target.mLlMyFollowed = null;
    target.mLlMyFans = null;
    target.mLlMyContribute = null;
    target.mLlMyCollection = null;
    target.mRlHomepage = null;
    target.mRlReleaseExamine = null;
    target.mRlProblemFeedback = null;
    target.mTvContributeNum = null;
    target.mTvCollectionNum = null;
    target.mTvFollowNum = null;
    target.mTvFansNum = null;
    target.mTvAllOrder = null;
    target.mLlWaitPay = null;
    target.mLlWaitUse = null;
    target.mLlWaitComment = null;
    target.mLlReturnGoods = null;
  }
}
