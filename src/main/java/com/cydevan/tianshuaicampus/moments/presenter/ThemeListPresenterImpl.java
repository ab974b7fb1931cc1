package com.cydevan.tianshuaicampus.moments.presenter;

/**
 * ThemeListPresenter forwards the arguments of both calls to ThemeListModel in the same order.
 */
public interface ThemeListPresenterImpl {

    /**
     *
     * @param title     输入的话题标题
     * @param pageSize  加载话题的数量
     * @param lastId    话题Id
     */
    void getThemeList(String title, String pageSize, String lastId);

    /**
     *
     * @param title         输入的话题标题
     * @param pageSize      加载话题的数量
     */
    void getThemeUpdate(String title, String pageSize);
}
