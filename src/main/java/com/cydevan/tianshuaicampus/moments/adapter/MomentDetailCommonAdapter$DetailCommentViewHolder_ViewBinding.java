/*
 * Connects a DetailCommentViewHolder to the views of one inflated comment row. It looks up each
 * view by its id in the source view and stores it in the holder's matching field, then clears
 * those fields again on unbind. The constructor and unbind() are paired: the first unbind nulls
 * target, so a second call throws IllegalStateException.
 */
package com.cydevan.tianshuaicampus.moments.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;

public class MomentDetailCommonAdapter$DetailCommentViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind() sets it to null so that a repeated unbind can be detected.
     */
    private MomentDetailCommonAdapter.DetailCommentViewHolder target;

    @UiThread
    public MomentDetailCommonAdapter$DetailCommentViewHolder_ViewBinding(MomentDetailCommonAdapter.DetailCommentViewHolder target,
            View source) {
        this.target = target;
        // findRequiredViewAsType fails with an exception if the id is absent from source or the
        // view is not of the given class. The quoted field name identifies the field in that
        // error.
        target.mRivCommentAvatar = Utils.findRequiredViewAsType(source, R.id.riv_comment_avatar, "field 'mRivCommentAvatar'", QMUIRadiusImageView.class);
        target.mTvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'mTvUserNickname'", TextView.class);
        target.mTvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'mTvCommentTime'", TextView.class);
        target.mTvUserCampus = Utils.findRequiredViewAsType(source, R.id.tv_user_campus, "field 'mTvUserCampus'", TextView.class);
        target.mIbExpand = Utils.findRequiredViewAsType(source, R.id.ib_expand, "field 'mIbExpand'", ImageButton.class);
        target.mTvCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'mTvCommentText'", TextView.class);
        target.mTvAllReply = Utils.findRequiredViewAsType(source, R.id.tv_display_all_reply, "field 'mTvAllReply'", TextView.class);
        target.mLlReplyAdd = Utils.findRequiredViewAsType(source, R.id.ll_reply_add, "field 'mLlReplyAdd'", LinearLayout.class);
        target.mRlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'mRlUserInfo'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing the field, so the check, the reset and the
        // nulling of every view all act on one reference.
        MomentDetailCommonAdapter.DetailCommentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the row's views be released while the holder object
        // itself lives on.
        target.mRivCommentAvatar = null;
        target.mTvUserNickname = null;
        target.mTvCommentTime = null;
        target.mTvUserCampus = null;
        target.mIbExpand = null;
        target.mTvCommentText = null;
        target.mTvAllReply = null;
        target.mLlReplyAdd = null;
        target.mRlUserInfo = null;
    }
}
