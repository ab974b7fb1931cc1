package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.IndexCommonBean;
import com.cydevan.tianshuaicampus.index.model.MoreEventModel;
import com.cydevan.tianshuaicampus.index.view.MoreEventViewImpl;

/**
 * Presenter for the more-events list, paged and located by coordinates.
 */
public class MoreEventPresent implements MoreEventPresentImpl, MoreEventModel.GetMoreEvent {
    private MoreEventViewImpl mMoreEventView;
    private MoreEventModel mMoreEventModel;

    public MoreEventPresent(MoreEventViewImpl moreEventView) {
        this.mMoreEventView = moreEventView;
        mMoreEventModel = new MoreEventModel(this);
    }

    /**
     * Type comes with the bean and goes to the view unchanged.
     */
    @Override
    public void onSuccess(IndexCommonBean indexCommonBean, int type) {
        mMoreEventView.hideProgress();
        mMoreEventView.onRequestSuccess(indexCommonBean, type);
    }

    @Override
    public void onError(Throwable throwable) {
        mMoreEventView.hideProgress();
        mMoreEventView.onRequestFailed(throwable);
    }

    @Override
    public void getMoreEvent(String userId, int page, String longitude, String latitude, int flag) {
        // Progress is shown only when flag is 1. Flag also goes to the model either way.
        if (flag == 1) {
            mMoreEventView.showProgress();
        }
        mMoreEventModel.getMoreEvent(userId, page, longitude, latitude, flag);
    }
}
