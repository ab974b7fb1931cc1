/*
 * Loads the hot-city list for the city picker. getHotCity calls hideProgress and asks
 * HotCityModel, which answers through onSuccess or onError on this object. Both callbacks hide
 * progress and forward the bean or throwable to the view.
 */
package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.HotCityBean;
import com.cydevan.tianshuaicampus.index.model.HotCityModel;
import com.cydevan.tianshuaicampus.index.view.SelectCityViewImpl;

public class HotCityPresenter implements HotCityPresenterImpl, HotCityModel.OnGetCityListener {
    private SelectCityViewImpl mSelectCityView;
    private HotCityModel mCityModel;

    public HotCityPresenter(SelectCityViewImpl selectCityView) {
        mSelectCityView = selectCityView;
        // Registers this presenter as the model's only listener.
        mCityModel = new HotCityModel(this);
    }

    @Override
    public void onSuccess(HotCityBean hotCityBean) {
        mSelectCityView.hideProgress();
        mSelectCityView.onRequestSuccess(hotCityBean);
    }

    @Override
    public void onError(Throwable throwable) {
        mSelectCityView.hideProgress();
        mSelectCityView.onRequestFailed(throwable);
    }

    @Override
    public void getHotCity() {
        mSelectCityView.hideProgress();
        mCityModel.getHotCity();
    }
}
