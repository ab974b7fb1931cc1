/*
 * Contract for the paged event search that SearchEventModel implements.
 */
package com.cydevan.tianshuaicampus.index.model;

public interface SearchEventModelImpl {
    void onGetSearchEvent(String userId, String pageCurrent, String pageSize, String keyword) ; // 获取搜索到的活动
}
