package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.SearchAllBean;

/**
 * all—Presenter
 */

public interface SearchAllPresenterImpl {

    /**
     * 搜索——全部
     *
     * @param keyword 关键词
     * @param token   token
     */
    void getAllSearch(String keyword, String token);

    /**
     * 关注
     *
     * @param token      token
     * @param followId   关注id
     * @param position   关注position
     * @param resultBean 原始bean
     */
    void setFollow(String token, String followId, int position, SearchAllBean.DataBean.ResultBean resultBean);
}
