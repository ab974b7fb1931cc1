package com.cydevan.tianshuaicampus.index.presenter;

/**
 * theme
 */

public interface SearchThemePresenterImpl {
    /**
     * 搜索——话题
     *
     * @param keyword   关键词
     * @param token     token
     * @param pageIndex 页码
     * @param pageSize  条目
     */
    void onGetSearchTheme(String keyword, String token, String pageIndex, String pageSize);
}
