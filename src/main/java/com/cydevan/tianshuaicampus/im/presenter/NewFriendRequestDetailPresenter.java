/*
 * Loads one friend request by id and applies an action to it, forwarding each outcome to the view.
 * The model is built with this presenter as its listener and reports through four callbacks, a
 * success and a failure for each operation, each mapped to its own view method. No progress is
 * shown or hidden. The action success callback carries an action code, which is forwarded so the
 * view can tell which action completed.
 */
package com.cydevan.tianshuaicampus.im.presenter;

import com.cydevan.tianshuaicampus.beas.BasePresenter;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.entity.NewFriendRequestDetailBean;
import com.cydevan.tianshuaicampus.im.model.NewFriendRequestDetailModel;
import com.cydevan.tianshuaicampus.im.model.NewFriendRequestDetailModelImpl;
import com.cydevan.tianshuaicampus.im.view.NewFriendRequestDetailViewImpl;

public class NewFriendRequestDetailPresenter extends BasePresenter implements NewFriendRequestDetailModel.OnRequestResponseListener, NewFriendRequestDetailPresenterImpl {
    private NewFriendRequestDetailViewImpl mView;
    private NewFriendRequestDetailModelImpl mModel;

    public NewFriendRequestDetailPresenter(NewFriendRequestDetailViewImpl view) {
        mView = view;
        mModel = new NewFriendRequestDetailModel(this);
    }

    @Override
    public void getRequestDetail(String id) {
        mModel.getRequestDetail(id);
    }

    @Override
    public void actionRequest(String fromUid, String toUid, int action, String id) {
        // The action int is passed through untouched; its meaning is settled by the model and the
        // view, not here.
        mModel.actionRequest(fromUid, toUid, action, id);
    }

    @Override
    public void onRequestDetailSuccess(NewFriendRequestDetailBean bean) {
        mView.getRequestDetailSuccess(bean);
    }

    @Override
    public void onRequestDetailFailed(Throwable throwable) {
        mView.getRequestDetailFailed(throwable);
    }

    @Override
    public void onActionRequestSuccess(UniversalBean bean, int action) {
        mView.actionRequestSuccess(bean, action);
    }

    @Override
    public void onActionRequestFailed(Throwable throwable) {
        mView.actionRequestFailed(throwable);
    }
}
