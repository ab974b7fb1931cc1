/*
 * Contract for the paged discovery search that SearchDiscoveryModel implements.
 */
package com.cydevan.tianshuaicampus.index.model;

public interface SearchDiscoveryModelImpl {
    void getDiscoverySearch(String userId, String pageCurrent, String pageSize, String keyword) ; // 获取搜索到的发现内容
}
