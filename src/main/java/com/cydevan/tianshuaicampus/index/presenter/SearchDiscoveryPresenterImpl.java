package com.cydevan.tianshuaicampus.index.presenter;

/**
 * discovery
 */

public interface SearchDiscoveryPresenterImpl {
    /**
     * 搜索——发现
     *
     * @param userId      用户id
     * @param pageCurrent 页码
     * @param pageSize    条目
     * @param keyword     关键词
     */
    void getDiscoverySearch(String userId, String pageCurrent, String pageSize, String keyword);
}
