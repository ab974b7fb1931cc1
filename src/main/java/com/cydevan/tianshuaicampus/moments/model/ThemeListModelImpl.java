/*
 * Declares the theme-list page fetch and its "-1" lastId shortcut that ThemeListModel implements.
 */
package com.cydevan.tianshuaicampus.moments.model;

public interface ThemeListModelImpl {

    void getThemeList(String title, String pageSize, String lastId);

    void getThemeUpdate(String title, String pageSize);
}
