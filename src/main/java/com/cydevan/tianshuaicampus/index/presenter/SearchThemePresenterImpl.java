package com.cydevan.tianshuaicampus.index.presenter;

/**
 * theme
 */

public interface SearchThemePresenterImpl {
    /**
     * 搜索——话题
     *
     * @param userId      用户id
     * @param pageCurrent 页码
     * @param pageSize    条目
     * @param keyword     关键词
     */
    void onGetSearchTheme(String userId, String pageCurrent, String pageSize, String keyword);
}
