package com.cydevan.tianshuaicampus.moments.presenter;

/**
 * ThemeDetailPresenter implements this and passes both arguments straight to ThemeDetailModel.
 */
public interface ThemeDetailPresenterImpl {

    /**
     *
     * @param userId 用户 Id
     * @param themeId 话题 Id
     */
    void getThemeDetail(String userId, String themeId);
}
