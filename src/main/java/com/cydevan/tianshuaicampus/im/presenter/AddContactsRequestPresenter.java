/*
 * Passes a contact request from the view to its model and returns the outcome to the view. The
 * presenter serves as both the view's contract and the model's listener, so results arrive through
 * the two callbacks and are forwarded unchanged. Unlike several sibling presenters, it shows no
 * progress indicator.
 */
package com.cydevan.tianshuaicampus.im.presenter;

import com.cydevan.tianshuaicampus.beas.BasePresenter;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.model.AddContactsRequestModel;
import com.cydevan.tianshuaicampus.im.model.AddContactsRequestModelImpl;
import com.cydevan.tianshuaicampus.im.view.AddContactsRequestViewImpl;

public class AddContactsRequestPresenter extends BasePresenter implements AddContactsRequestPresenterImpl, AddContactsRequestModel.OnRequestSendListener {
    private AddContactsRequestViewImpl mView;
    private AddContactsRequestModelImpl mModel;

    public AddContactsRequestPresenter(AddContactsRequestViewImpl view) {
        this.mView = view;
        // The model receives this presenter as its listener, which is how the callbacks below get
        // its results.
        this.mModel = new AddContactsRequestModel(this);
    }

    @Override
    public void onRequestSuccess(UniversalBean bean) {
        mView.onRequestSuccess(bean);
    }

    @Override
    public void onRequestFailed(Throwable throwable) {
        mView.onRequestFailed(throwable);
    }

    @Override
    public void sendAddContactsRequest(String userId, String friendId, String content) {
        mModel.sendAddContactsRequest(userId, friendId, content);
    }
}
