/*
 * Contract that SearchAllModel implements: a combined keyword search and a follow toggle for one
 * search result.
 */
package com.cydevan.tianshuaicampus.index.model;

import com.cydevan.tianshuaicampus.index.entity.SearchAllBean;

public interface SearchAllModelImpl {
    void getAllSearch(String userId, String keyword) ; // 获取所有搜索结果
    void setFollow(String userId, String targetUserId, int position, SearchAllBean.DataBean.ResultBean resultBean) ; // 加关注/取消加关注
}
