package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.SearchAllBean;

/**
 * all—Presenter
 */

public interface SearchAllPresenterImpl {

    /**
     * 搜索——全部
     *
     * @param userId  用户id
     * @param keyword 关键词
     */
    void getAllSearch(String userId, String keyword);

    /**
     * 关注
     *
     * @param userId       用户id
     * @param targetUserId 关注id
     * @param position     关注position
     * @param resultBean   原始bean
     */
    void setFollow(String userId, String targetUserId, int position, SearchAllBean.DataBean.ResultBean resultBean);
}
