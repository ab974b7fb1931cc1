/*
 * Relays a paged discovery search from the view to SearchDiscoveryModel and sends the model's
 * success or error back to the view. The view's progress indicator is hidden on every entry, both
 * when a request starts and when a reply arrives. The model is created in the constructor with
 * this presenter as its listener, so it exists before any request can be made.
 */
package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.SearchDiscoveryBean;
import com.cydevan.tianshuaicampus.index.model.SearchDiscoveryModel;
import com.cydevan.tianshuaicampus.index.view.SearchDiscoveryViewImpl;

/**
 * discovery
 */

public class SearchDiscoveryPresenter implements SearchDiscoveryPresenterImpl, SearchDiscoveryModel.OnDiscoverySearchListener {
    private SearchDiscoveryViewImpl mSearchDiscoveryView;
    private SearchDiscoveryModel mSearchDiscoveryModel;

    public SearchDiscoveryPresenter(SearchDiscoveryViewImpl mSearchDiscoveryView) {
        this.mSearchDiscoveryView = mSearchDiscoveryView;
        mSearchDiscoveryModel = new SearchDiscoveryModel(this);
    }

    @Override
    public void onDiscoverySuccess(SearchDiscoveryBean bean) {
        mSearchDiscoveryView.hideProgress();
        mSearchDiscoveryView.onRequestSuccess(bean);
    }

    @Override
    public void onDiscoveryError(Throwable e) {
        mSearchDiscoveryView.hideProgress();
        mSearchDiscoveryView.onRequestFailed(e);
    }

    @Override
    public void getDiscoverySearch(String userId, String pageCurrent, String pageSize, String keyword) {
        mSearchDiscoveryView.hideProgress();
        mSearchDiscoveryModel.getDiscoverySearch(userId, pageCurrent, pageSize, keyword);
    }
}
