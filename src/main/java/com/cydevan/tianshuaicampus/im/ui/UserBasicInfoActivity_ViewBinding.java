package com.cydevan.tianshuaicampus.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;

public class UserBasicInfoActivity_ViewBinding implements Unbinder {
    private UserBasicInfoActivity target;

    @UiThread
    public UserBasicInfoActivity_ViewBinding(UserBasicInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserBasicInfoActivity_ViewBinding(UserBasicInfoActivity target, View source) {
        this.target = target;

        target.mToolbarTitle = Utils.findRequiredViewAsType(source, com.cydevan.tianshuaicampus.R.id.toolbar_tv_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbarBtnMenu = Utils.findRequiredViewAsType(source, com.cydevan.tianshuaicampus.R.id.toolbar_ib_menu, "field 'mToolbarBtnMenu'", ImageButton.class);
        target.mToolbarIbBack = Utils.findRequiredViewAsType(source, com.cydevan.tianshuaicampus.R.id.toolbar_ib_back, "field 'mToolbarIbBack'", ImageButton.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, com.cydevan.tianshuaicampus.R.id.cel_empty_layout, "field 'mEmptyLayout'", CustomEmptyLayout.class);
        target.mRivUserAvatar = Utils.findRequiredViewAsType(source, com.cydevan.tianshuaicampus.R.id.riv_user_avatar, "field 'mRivUserAvatar'", QMUIRadiusImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, com.cydevan.tianshuaicampus.R.id.tv_username, "field 'mTvUserName'", TextView.class);
        target.mTvCampusNum = Utils.findRequiredViewAsType(source, com.cydevan.tianshuaicampus.R.id.tv_campus_num, "field 'mTvCampusNum'", TextView.class);
        target.mTvCampusName = Utils.findRequiredViewAsType(source, com.cydevan.tianshuaicampus.R.id.tv_campus_name, "field 'mTvCampusName'", TextView.class);
        target.mTvSignature = Utils.findRequiredViewAsType(source, com.cydevan.tianshuaicampus.R.id.tv_signature, "field 'mTvSignature'", TextView.class);
        target.mTvNext = Utils.findRequiredViewAsType(source, com.cydevan.tianshuaicampus.R.id.tv_next, "field 'mTvNext'", TextView.class);
        target.mLlNewMoments = Utils.findRequiredViewAsType(source, com.cydevan.tianshuaicampus.R.id.ll_new_moments, "field 'mLlNewMoments'", LinearLayout.class);
        target.mIvNewMoment01 = Utils.findRequiredViewAsType(source, com.cydevan.tianshuaicampus.R.id.iv_new_moment_01, "field 'mIvNewMoment01'", ImageView.class);
        target.mIvNewMoment02 = Utils.findRequiredViewAsType(source, com.cydevan.tianshuaicampus.R.id.iv_new_moment_02, "field 'mIvNewMoment02'", ImageView.class);
        target.mIvNewMoment03 = Utils.findRequiredViewAsType(source, com.cydevan.tianshuaicampus.R.id.iv_new_moment_03, "field 'mIvNewMoment03'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserBasicInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitle = null;
        target.mToolbarBtnMenu = null;
        target.mToolbarIbBack = null;
        target.mEmptyLayout = null;
        target.mRivUserAvatar = null;
        target.mTvUserName = null;
        target.mTvCampusNum = null;
        target.mTvCampusName = null;
        target.mTvSignature = null;
        target.mTvNext = null;
        target.mLlNewMoments = null;
        target.mIvNewMoment01 = null;
        target.mIvNewMoment02 = null;
        target.mIvNewMoment03 = null;
    }
}
