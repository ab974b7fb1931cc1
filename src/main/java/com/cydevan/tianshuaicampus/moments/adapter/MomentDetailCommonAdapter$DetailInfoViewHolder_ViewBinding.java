/*
 * Attaches the twelve views of the moment header row to a DetailInfoViewHolder by id and type, and
 * detaches them on unbind. Between the constructor and unbind() the holder's view fields hold the
 * found views. unbind() may run only once, since it nulls target and any further call throws
 * IllegalStateException.
 */
package com.cydevan.tianshuaicampus.moments.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;

public class MomentDetailCommonAdapter$DetailInfoViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind().
     */
    private MomentDetailCommonAdapter.DetailInfoViewHolder target;

    @UiThread
    public MomentDetailCommonAdapter$DetailInfoViewHolder_ViewBinding(MomentDetailCommonAdapter.DetailInfoViewHolder target,
            View source) {
        this.target = target;
        // Every lookup is required: a layout lacking any of these ids fails here with an exception
        // naming the field, rather than leaving the field null.
        target.mRivUserAvatar = Utils.findRequiredViewAsType(source, R.id.riv_user_avatar, "field 'mRivUserAvatar'", QMUIRadiusImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mRlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'mRlUserInfo'", RelativeLayout.class);
        target.mIbEditMore = Utils.findRequiredViewAsType(source, R.id.ib_edit_more, "field 'mIbEditMore'", ImageButton.class);
        target.mTvContributeTitle = Utils.findRequiredViewAsType(source, R.id.tv_contribute_title, "field 'mTvContributeTitle'", TextView.class);
        target.mNineGridView = Utils.findRequiredViewAsType(source, R.id.nine_grid_view, "field 'mNineGridView'", NineGridView.class);
        target.mTvUserCampus = Utils.findRequiredViewAsType(source, R.id.tv_user_campus, "field 'mTvUserCampus'", TextView.class);
        target.mIbComment = Utils.findRequiredViewAsType(source, R.id.ib_comment, "field 'mIbComment'", ImageButton.class);
        target.mIbSupport = Utils.findRequiredViewAsType(source, R.id.ib_support, "field 'mIbSupport'", ImageButton.class);
        // mViewLine is held as a plain View, so it uses findRequiredView without the class check
        // applied to the other fields.
        target.mViewLine = Utils.findRequiredView(source, R.id.v_10_line, "field 'mViewLine'");
        target.mTvSupportPeople = Utils.findRequiredViewAsType(source, R.id.tv_support_people, "field 'mTvSupportPeople'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MomentDetailCommonAdapter.DetailInfoViewHolder target = this.target;
        // A cleared target marks this binding as already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same twelve view fields the constructor filled.
        target.mRivUserAvatar = null;
        target.mTvUserName = null;
        target.mTvTime = null;
        target.mRlUserInfo = null;
        target.mIbEditMore = null;
        target.mTvContributeTitle = null;
        target.mNineGridView = null;
        target.mTvUserCampus = null;
        target.mIbComment = null;
        target.mIbSupport = null;
        target.mViewLine = null;
        target.mTvSupportPeople = null;
    }
}
