package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.IndexCommonBean;
import com.cydevan.tianshuaicampus.index.model.MoreEventModel;
import com.cydevan.tianshuaicampus.index.view.MoreEventViewImpl;

/**
 * Presenter for the more-events list, paged and filtered by type.
 */
public class MoreEventPresent implements MoreEventPresentImpl, MoreEventModel.GetMoreEvent {
    private MoreEventViewImpl mMoreEventView;
    private MoreEventModel mMoreEventModel;

    public MoreEventPresent(MoreEventViewImpl moreEventView) {
        this.mMoreEventView = moreEventView;
        mMoreEventModel = new MoreEventModel(this);
    }

    /**
     * The current page comes with the bean and goes to the view unchanged.
     */
    @Override
    public void onSuccess(IndexCommonBean indexCommonBean, int currentPage) {
        mMoreEventView.hideProgress();
        mMoreEventView.onRequestSuccess(indexCommonBean, currentPage);
    }

    @Override
    public void onError(Throwable throwable) {
        mMoreEventView.hideProgress();
        mMoreEventView.onRequestFailed(throwable);
    }

    @Override
    public void getMoreEvent(String typeId, int pageSize, String lastId, String userId, int currentPage) {
        // Progress is shown only when currentPage is 1. currentPage also goes to the model either
        // way.
        if (currentPage == 1) {
            mMoreEventView.showProgress();
        }
        mMoreEventModel.getMoreEvent(typeId, pageSize, lastId, userId, currentPage);
    }
}
