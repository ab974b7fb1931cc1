/*
 * Sends a paged event search from the view to SearchEventModel and returns the model's reply to
 * the view. Each method calls hideProgress on the view before doing anything else. The presenter
 * is the model's sole listener and is registered when the model is built in the constructor.
 */
package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.SearchEventBean;
import com.cydevan.tianshuaicampus.index.model.SearchEventModel;
import com.cydevan.tianshuaicampus.index.view.SearchEventViewImpl;

/**
 * event
 */

public class SearchEventPresenter implements SearchEventPresenterImpl, SearchEventModel.OnEventSearchListener {
    private SearchEventViewImpl mSearchEventView;
    private SearchEventModel mSearchEventModel;

    public SearchEventPresenter(SearchEventViewImpl mSearchEventView) {
        this.mSearchEventView = mSearchEventView;
        // Building the model here, with this presenter as listener, means the model is ready
        // before onGetSearchEvent can first be called.
        mSearchEventModel = new SearchEventModel(this);
    }

    @Override
    public void onEventSuccess(SearchEventBean bean) {
        // A success hands the whole SearchEventBean to the view's generic onRequestSuccess; a
        // failure hands the Throwable to onRequestFailed.
        mSearchEventView.hideProgress();
        mSearchEventView.onRequestSuccess(bean);
    }

    @Override
    public void onEventError(Throwable e) {
        mSearchEventView.hideProgress();
        mSearchEventView.onRequestFailed(e);
    }

    @Override
    public void onGetSearchEvent(String userId, String pageCurrent, String pageSize, String keyword) {
        // User id, paging strings and keyword go to the model unchanged; the outcome comes back
        // through onEventSuccess or onEventError.
        mSearchEventView.hideProgress();
        mSearchEventModel.onGetSearchEvent(userId, pageCurrent, pageSize, keyword);
    }
}
