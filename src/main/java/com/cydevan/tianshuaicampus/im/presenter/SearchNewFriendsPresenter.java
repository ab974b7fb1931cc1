/*
 * Searches for people by keyword, one page at a time, and passes each page with its number to the
 * view. Only a request for page 1 shows progress. The success and failure callbacks both hide it
 * for any page, as in the group-list presenter.
 */
package com.cydevan.tianshuaicampus.im.presenter;

import com.cydevan.tianshuaicampus.im.entity.SearchNewFriendsResultBean;
import com.cydevan.tianshuaicampus.im.model.SearchNewFriendsModel;
import com.cydevan.tianshuaicampus.im.model.SearchNewFriendsModelImpl;
import com.cydevan.tianshuaicampus.im.view.SearchNewFriendsViewImpl;

public class SearchNewFriendsPresenter implements SearchNewFriendsPresenterImpl, SearchNewFriendsModel.OnSearchNewFriendsListener {
    private SearchNewFriendsViewImpl mView;
    private SearchNewFriendsModelImpl mModel;

    public SearchNewFriendsPresenter(SearchNewFriendsViewImpl view) {
        this.mView = view;
        this.mModel = new SearchNewFriendsModel(this);
    }

    @Override
    public void getSearchResult(String keyword, int page, int pageSize) {
        if (page == 1) {
            mView.showProgress();
        }
        // onSearchSuccess forwards its page argument, which lets the view tell page 1 from later
        // pages.
        mModel.getSearchResult(keyword, page, pageSize);
    }

    @Override
    public void onSearchSuccess(SearchNewFriendsResultBean bean, int page) {
        mView.hideProgress();
        mView.onRequestSuccess(bean, page);
    }

    @Override
    public void onSearchFailed(Throwable throwable) {
        mView.hideProgress();
        mView.onRequestFailed(throwable);
    }
}
