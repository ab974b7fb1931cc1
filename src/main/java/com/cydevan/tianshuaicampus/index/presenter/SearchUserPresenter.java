/*
 * Links the people search screen to SearchUserModel. A search or follow request from the view goes
 * to the model, and the model reports back through four listener methods that forward each result
 * to the matching view call. Every method first calls hideProgress on the view. Search replies and
 * follow replies reach the view through separate methods.
 */
package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.SearchUserBean;
import com.cydevan.tianshuaicampus.index.model.SearchUserModel;
import com.cydevan.tianshuaicampus.index.view.SearchUserViewImpl;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;

/**
 * user
 */

public class SearchUserPresenter implements SearchUserPresenterImpl, SearchUserModel.OnUserSearchListener,
        SearchUserModel.FollowListener {
    private SearchUserViewImpl mSearchUserView;
    private SearchUserModel mSearchUserModel;

    public SearchUserPresenter(SearchUserViewImpl mSearchUserView) {
        this.mSearchUserView = mSearchUserView;
        // The presenter is registered as both the search listener and the follow listener, so both
        // kinds of reply come back to this object.
        mSearchUserModel = new SearchUserModel(this, this);
    }

    @Override
    public void onUserSuccess(SearchUserBean bean) {
        mSearchUserView.hideProgress();
        mSearchUserView.onRequestSuccess(bean);
    }

    @Override
    public void onUserError(Throwable e) {
        mSearchUserView.hideProgress();
        mSearchUserView.onRequestFailed(e);
    }

    @Override
    public void setFollow(String userId, String targetUserId, int position, SearchUserBean.DataBean.ResultBean resultBean) {
        mSearchUserView.hideProgress();
        mSearchUserModel.setFollow(userId, targetUserId, position, resultBean);
    }

    @Override
    public void onGetSearchUser(String userId, String pageCurrent, String pageSize, String keyword) {
        mSearchUserView.hideProgress();
        mSearchUserModel.onGetSearchUser(userId, pageCurrent, pageSize, keyword);
    }

    @Override
    public void onFollowSuccess(FollowedBean bean, int position, SearchUserBean.DataBean.ResultBean models) {
        mSearchUserView.hideProgress();
        mSearchUserView.setFollowSuccess(bean, position, models);
    }

    @Override
    public void onFollowLError(Throwable e) {
        mSearchUserView.hideProgress();
        mSearchUserView.setFollowError(e);
    }
}
