/*
 * Links the combined search screen to SearchAllModel. A keyword search or a follow request from
 * the view goes to the model, and the model's replies come back through the four listener methods,
 * which pass them on to the view. Search results use onRequestSuccess or onRequestFailed, and
 * follow results use setFollowSuccess or setFollowError. Every method, whether it starts a request
 * or handles a reply, first calls hideProgress on the view.
 */
package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.SearchAllBean;
import com.cydevan.tianshuaicampus.index.model.SearchAllModel;
import com.cydevan.tianshuaicampus.index.view.SearchAllViewImpl;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;

/**
 * all—Presenter
 */

public class SearchAllPresenter implements SearchAllPresenterImpl, SearchAllModel.OnAllSearchListener,
        SearchAllModel.FollowListener {
    private SearchAllViewImpl mSearchAllView;
    private SearchAllModel mSearchAllModel;

    public SearchAllPresenter(SearchAllViewImpl mSearchAllView) {
        this.mSearchAllView = mSearchAllView;
        // Passing this twice makes the same presenter receive both search replies and follow
        // replies from the model.
        mSearchAllModel = new SearchAllModel(this, this);
    }

    @Override
    public void setFollow(String userId, String targetUserId, int position, SearchAllBean.DataBean.ResultBean bean) {
        mSearchAllView.hideProgress();
        mSearchAllModel.setFollow(userId, targetUserId, position, bean);
    }

    @Override
    public void getAllSearch(String userId, String keyword) {
        mSearchAllView.hideProgress();
        mSearchAllModel.getAllSearch(userId, keyword);
    }

    @Override
    public void onAllSuccess(SearchAllBean bean) {
        mSearchAllView.hideProgress();
        mSearchAllView.onRequestSuccess(bean);
    }

    @Override
    public void onAllError(Throwable e) {
        mSearchAllView.hideProgress();
        mSearchAllView.onRequestFailed(e);
    }

    @Override
    public void onFollowSuccess(FollowedBean bean, int position, SearchAllBean.DataBean.ResultBean model) {
        mSearchAllView.hideProgress();
        mSearchAllView.setFollowSuccess(bean, position, model);
    }

    @Override
    public void onFollowLError(Throwable e) {
        mSearchAllView.hideProgress();
        mSearchAllView.setFollowError(e);
    }
}
