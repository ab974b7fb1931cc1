package com.cydevan.tianshuaicampus.index.presenter;

/**
 * discovery
 */

public interface SearchDiscoveryPresenterImpl {
    /**
     * 搜索——发现
     *
     * @param keyword   关键词
     * @param token     token
     * @param pageIndex 页码
     * @param pageSize  条目
     */
    void getDiscoverySearch(String keyword, String token, String pageIndex, String pageSize);
}
