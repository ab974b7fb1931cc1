/*
 * Loads a user's contacts and reports them to the view. getContacts shows progress before asking
 * the model. The model calls back getContactsSuccess or getContactsFailed, and each hides progress
 * before passing on the bean or the error. Unlike several sibling presenters, this one does not
 * extend BasePresenter.
 */
package com.cydevan.tianshuaicampus.im.presenter;

import com.cydevan.tianshuaicampus.im.entity.MyContactsNetBean;
import com.cydevan.tianshuaicampus.im.model.MyContactsModel;
import com.cydevan.tianshuaicampus.im.model.MyContactsModelImpl;
import com.cydevan.tianshuaicampus.im.view.MyContactsViewImpl;

public class MyContactsPresenter implements MyContactsPresenterImpl, MyContactsModel.OnRequestResponseListener {
    private MyContactsViewImpl mView;
    private MyContactsModelImpl mModel;

    public MyContactsPresenter(MyContactsViewImpl view) {
        mView = view;
        mModel = new MyContactsModel(this);
    }

    @Override
    public void getContacts(String uid) {
        mView.showProgress();
        mModel.getContacts(uid);
    }

    @Override
    public void getContactsSuccess(MyContactsNetBean bean) {
        mView.hideProgress();
        mView.onRequestSuccess(bean);
    }

    @Override
    public void getContactsFailed(Throwable throwable) {
        mView.hideProgress();
        mView.onRequestFailed(throwable);
    }
}
