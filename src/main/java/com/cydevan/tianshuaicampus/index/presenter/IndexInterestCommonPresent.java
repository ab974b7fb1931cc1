/*
 * Loads pages of interest events for the index. It implements the nearby request interface, so
 * views reach it through getNearbyEvent, and it asks IndexInterestCommonModel for interest events.
 * The model answers through onSuccess, together with the page number, or through onError.
 */
package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.IndexCommonBean;
import com.cydevan.tianshuaicampus.index.model.IndexInterestCommonModel;
import com.cydevan.tianshuaicampus.index.view.IndexInterestViewImpl;

public class IndexInterestCommonPresent implements IndexNearbyPresentImpl, IndexInterestCommonModel.GetNearbyEvent {
    private IndexInterestViewImpl mIndexInterestView;
    private IndexInterestCommonModel mInterestCommonModel;

    public IndexInterestCommonPresent(IndexInterestViewImpl interestCommonView) {
        mIndexInterestView = interestCommonView;
        mInterestCommonModel = new IndexInterestCommonModel(this);
    }

    /**
     * The current page comes with the bean and goes to the view unchanged.
     */
    @Override
    public void onSuccess(IndexCommonBean indexCommonBean, int currentPage) {
        mIndexInterestView.hideProgress();
        mIndexInterestView.onRequestSuccess(indexCommonBean, currentPage);
    }

    @Override
    public void onError(Throwable throwable) {
        mIndexInterestView.hideProgress();
        mIndexInterestView.onRequestFailed(throwable);
    }

    @Override
    public void getNearbyEvent(String interestId, String pageSize, String lastId, int page) {
        // Progress is shown only for the first page: page 1 shows it and page 2 does not. Later
        // pages therefore load without the indicator, while every callback still hides it.
        if (page == 1){
            mIndexInterestView.showProgress();
        }
        // This call goes to the model's getInterestEvent. Page size and last id are passed
        // unchanged.
        mInterestCommonModel.getInterestEvent(interestId,pageSize, lastId, page);
    }
}
