package com.cydevan.tianshuaicampus.discovery.presenter;

import com.cydevan.tianshuaicampus.discovery.entity.DiscoveryInfoBean;
import com.cydevan.tianshuaicampus.discovery.model.DiscoveryDisplayModel;
import com.cydevan.tianshuaicampus.discovery.view.DiscoveryAllViewImpl;

/**
 * Every response, success or failure, hides progress, including for calls that never showed it.
 */
public class DiscoveryDisplayPresenter implements DiscoveryDisplayPresenterImpl,
        DiscoveryDisplayModel.DisplayDiscoveryListener {
    private DiscoveryAllViewImpl mDiscoveryAllView;
    private DiscoveryDisplayModel mDiscoveryDisplayModel;
    public DiscoveryDisplayPresenter(DiscoveryAllViewImpl discoveryAllViewImpl) {
        this.mDiscoveryAllView = discoveryAllViewImpl;
        mDiscoveryDisplayModel = new DiscoveryDisplayModel(this);
    }

    @Override
    public void onSuccess(DiscoveryInfoBean discoveryInfoBean, int type) {
        mDiscoveryAllView.hideProgress();
        mDiscoveryAllView.onRequestSuccess(discoveryInfoBean, type);
    }
    @Override
    public void onError(Throwable e) {
        mDiscoveryAllView.hideProgress();
        mDiscoveryAllView.onRequestFailed(e);
    }

    @Override
    public void getDiscoveryInfo(String userId, String lastId, int pageSize, String switchLabel, int type) {
        // Only type 1 shows progress; other types load silently. type is passed to the model and
        // returned in onSuccess, so the view knows which request it answers.
        if(type == 1){
            mDiscoveryAllView.showProgress();
        }
        mDiscoveryDisplayModel.getDiscoveryInfo(userId,lastId,pageSize,switchLabel, type);
    }

    @Override
    public void updateData(String userId, int pageSize, String switchLabel, int type) {
        if(type == 1){
            mDiscoveryAllView.showProgress();
        }
        mDiscoveryDisplayModel.updateData(userId,pageSize,switchLabel,type);
    }
}
