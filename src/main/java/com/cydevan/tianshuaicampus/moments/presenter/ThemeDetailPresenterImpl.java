package com.cydevan.tianshuaicampus.moments.presenter;

/**
 * ThemeDetailPresenter implements this and passes both arguments straight to ThemeDetailModel.
 */
public interface ThemeDetailPresenterImpl {

    /**
     *
     * @param token token值
     * @param themeId 话题 Id
     */
    void getThemeDetail(String token, String themeId);
}
