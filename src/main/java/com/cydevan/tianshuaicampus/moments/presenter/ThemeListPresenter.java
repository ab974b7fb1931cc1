/*
 * Links the theme list screen to ThemeListModel through two requests. getThemeList forwards a
 * title, page size and last id, and getThemeUpdate forwards the same without a last id. Both
 * results arrive as a ThemeListBean in the one onSuccess, so the view gets the same callback for
 * either request and cannot tell from it which one answered.
 */
package com.cydevan.tianshuaicampus.moments.presenter;

import com.cydevan.tianshuaicampus.moments.entity.ThemeListBean;
import com.cydevan.tianshuaicampus.moments.model.ThemeListModel;
import com.cydevan.tianshuaicampus.moments.view.ThemeListViewImpl;

public class ThemeListPresenter implements
        ThemeListPresenterImpl, ThemeListModel.OnGetThemeListener{

    private ThemeListViewImpl mThemeListView;
    private ThemeListModel mThemeListModel;

    public ThemeListPresenter(ThemeListViewImpl view) {
        this.mThemeListView = view;
        // Registering this as the OnGetThemeListener routes the results of both request methods
        // into onSuccess and onError below.
        mThemeListModel = new ThemeListModel(this);
    }

    @Override
    public void getThemeList(String title, String pageSize, String lastId) {
        mThemeListView.hideProgress();
        mThemeListModel.getThemeList(title, pageSize, lastId);
    }

    @Override
    public void getThemeUpdate(String title, String pageSize) {
        mThemeListView.hideProgress();
        // The model is called with title and pageSize only, so no lastId reaches it on this path.
        mThemeListModel.getThemeUpdate(title, pageSize);
    }


    @Override
    public void onSuccess(ThemeListBean themeListBean) {
        mThemeListView.hideProgress();
        mThemeListView.onRequestSuccess(themeListBean);
    }

    @Override
    public void onError(Throwable throwable) {
        mThemeListView.hideProgress();
        mThemeListView.onRequestFailed(throwable);
    }
}
