package com.cydevan.tianshuaicampus.moments.presenter;

/**
 * ThemeListPresenter forwards getThemeList's first argument as a token and getThemeUpdate's second
 * argument as a theme id.
 */
public interface ThemeListPresenterImpl {

    /**
     *
     * @param userId    用户Id
     * @param lastId    话题Id
     * @param pageSize  加载话题的数量
     */
    void getThemeList(String userId, String lastId, String pageSize);

    /**
     *
     * @param token         token值
     * @param momentId      动态ID
     */
    void getThemeUpdate(String token, String momentId);
}
