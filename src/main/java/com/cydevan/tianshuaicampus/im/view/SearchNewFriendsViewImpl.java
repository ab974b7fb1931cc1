package com.cydevan.tianshuaicampus.im.view;

import com.cydevan.tianshuaicampus.im.entity.SearchNewFriendsResultBean;

/**
 * @description 提交查询的关键字的请求结果回调接口
 */
public interface SearchNewFriendsViewImpl {
    void onRequestSuccess(SearchNewFriendsResultBean searchNewFriendsResultBean, int requestFlag);

    void onRequestFailed(Throwable e);

    void showProgress();

    void hideProgress();
}
