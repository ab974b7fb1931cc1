/*
 * Loads nearby events by city. getNearbyEvent hides progress and asks IndexNearbyModel, which
 * replies through onSuccess or onError. Unlike the interest and campus presenters, the success
 * callback here carries only the bean and no page number.
 */
package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.IndexCommonBean;
import com.cydevan.tianshuaicampus.index.model.IndexNearbyModel;
import com.cydevan.tianshuaicampus.index.view.IndexNearbyViewImpl;

/**
 * Presenter for nearby events, looked up by city.
 */
public class IndexNearbyPresent implements IndexNearbyPresentImpl, IndexNearbyModel.GetNearbyEvent {
    private IndexNearbyViewImpl mIndexNearbyView;
    private IndexNearbyModel mIndexNearbyModel;

    public IndexNearbyPresent(IndexNearbyViewImpl nearbyView) {
        mIndexNearbyView = nearbyView;
        // This presenter is the model's only listener.
        mIndexNearbyModel = new IndexNearbyModel(this);
    }

    @Override
    public void onSuccess(IndexCommonBean indexCommonBean) {
        mIndexNearbyView.hideProgress();
        mIndexNearbyView.onRequestSuccess(indexCommonBean);
    }

    @Override
    public void onError(Throwable throwable) {
        mIndexNearbyView.hideProgress();
        mIndexNearbyView.onRequestFailed(throwable);
    }

    /**
     * City, page size and last id stay strings and go to the model unchanged.
     */
    @Override
    public void getNearbyEvent(String city, String pageSize, String lastId, int page) {
        mIndexNearbyView.hideProgress();
        mIndexNearbyModel.getNearbyEvent(city, pageSize, lastId);
    }
}
