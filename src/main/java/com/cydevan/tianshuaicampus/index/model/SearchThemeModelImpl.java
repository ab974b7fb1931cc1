/*
 * Contract for the paged topic search that SearchThemeModel implements.
 */
package com.cydevan.tianshuaicampus.index.model;

public interface SearchThemeModelImpl {
    void onGetSearchTheme(String userId, String pageCurrent, String pageSize, String keyword) ; // 获取搜索到的话题
}
