/*
 * Relays the main-info request to MainModel and the model's answer back to the view. The model is
 * held through MainModelImpl but built as MainModel, with this presenter as its response listener.
 * No method here touches the progress indicator, unlike the other presenters in this package.
 */
package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.MainBean;
import com.cydevan.tianshuaicampus.index.model.MainModel;
import com.cydevan.tianshuaicampus.index.model.MainModelImpl;
import com.cydevan.tianshuaicampus.index.view.MainViewImpl;

public class MainPresenter implements MainPresenterImpl, MainModel.OnMainRequestResponseListener {
    private MainViewImpl mView;
    private MainModelImpl mModel;

    public MainPresenter(MainViewImpl view) {
        mView = view;
        mModel = new MainModel(this);
    }

    @Override
    public void getMainInfo() {
        mModel.getMainInfo();
    }

    @Override
    public void onMainRequestSuccess(MainBean mainBean) {
        mView.onMainRequestSuccess(mainBean);
    }

    @Override
    public void onMainRequestFailed(Throwable throwable) {
        mView.onMainRequestFailed(throwable);
    }
}
