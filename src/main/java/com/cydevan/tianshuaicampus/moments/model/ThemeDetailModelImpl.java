/*
 * Declares the theme-detail fetch that ThemeDetailModel implements.
 */
package com.cydevan.tianshuaicampus.moments.model;

public interface ThemeDetailModelImpl {

    void getThemeDetail(String userId, String tid);
}
