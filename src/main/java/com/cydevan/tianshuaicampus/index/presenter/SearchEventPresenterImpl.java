package com.cydevan.tianshuaicampus.index.presenter;

/**
 * event
 */

public interface SearchEventPresenterImpl {
    /**
     * 搜索——活动
     *
     * @param userId      用户id
     * @param pageCurrent 页码
     * @param pageSize    条目
     * @param keyword     关键词
     */
    void onGetSearchEvent(String userId, String pageCurrent, String pageSize, String keyword);
}
