/*
 * Pages through friend-request notifications and accepts a request, relaying both to the view. It
 * adds no logic of its own: each view call goes straight to the model, and each model callback
 * goes straight to the matching view method. No progress indicator is used. The agree path carries
 * the request entry and its list position through to the success callback, which lets the view
 * update that row.
 */
package com.cydevan.tianshuaicampus.im.presenter;

import com.cydevan.tianshuaicampus.beas.BasePresenter;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.entity.NewFriendsNotificationBean;
import com.cydevan.tianshuaicampus.im.model.NewFriendsNotificationModel;
import com.cydevan.tianshuaicampus.im.model.NewFriendsNotificationModelImpl;
import com.cydevan.tianshuaicampus.im.view.NewFriendsNotificationViewImpl;

public class NewFriendsNotificationPresenter extends BasePresenter implements NewFriendsNotificationPresenterImpl, NewFriendsNotificationModel.OnRequestResponseListener {
    private NewFriendsNotificationViewImpl mView;
    private NewFriendsNotificationModelImpl mModel;

    public NewFriendsNotificationPresenter(NewFriendsNotificationViewImpl view) {
        this.mView = view;
        this.mModel = new NewFriendsNotificationModel(this);
    }

    @Override
    public void agreeNewFriendRequest(NewFriendsNotificationBean.DataBean.ResultBean resultBean, int status, int position) {
        mModel.agreeNewFriendRequest(resultBean, status, position);
    }

    /**
     * Arguments are ordered pageSize, currentPage, uid, unlike the uid-first order of the group
     * and search presenters. Because both numbers are ints, swapping them still compiles.
     */
    @Override
    public void getNewFriendsNotification(int pageSize, int currentPage, String uid) {
        mModel.getNewFriendsNotification(pageSize, currentPage, uid);
    }

    @Override
    public void onRequestSuccess(NewFriendsNotificationBean newFriendsNotificationBean, int page) {
        mView.onRequestNewFriendsNotificationSuccess(newFriendsNotificationBean, page);
    }

    @Override
    public void onRequestFailed(Throwable throwable) {
        mView.onRequestNewFriendsNotificationFailed(throwable);
    }

    /**
     * resultBean and position arrive alongside the response bean and are handed on unchanged.
     */
    @Override
    public void onAgreeSuccess(UniversalBean universalBean, NewFriendsNotificationBean.DataBean.ResultBean resultBean, int position) {
        mView.onAgreeNewFriendsRequestSuccess(universalBean, resultBean, position);
    }

    @Override
    public void onAgreeFailed(Throwable throwable) {
        mView.onAgreeNewFriendsRequestFailed(throwable);
    }
}
