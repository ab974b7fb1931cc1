package com.cydevan.tianshuaicampus.index.presenter;

/**
 * event
 */

public interface SearchEventPresenterImpl {
    /**
     * 搜索——活动
     *
     * @param keyword   关键词
     * @param token     token
     * @param pageIndex 页码
     * @param pageSize  条目
     */
    void onGetSearchEvent(String keyword, String token, String pageIndex, String pageSize);
}
