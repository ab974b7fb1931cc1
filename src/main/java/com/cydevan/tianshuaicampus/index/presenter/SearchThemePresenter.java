/*
 * Passes a paged topic search from the view to SearchThemeModel and returns the result or error to
 * the view. Every method hides the view's progress indicator first. The model gets this presenter
 * as its only listener in the constructor, so its replies arrive in onThemeSuccess or
 * onThemeError.
 */
package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.SearchThemeBean;
import com.cydevan.tianshuaicampus.index.model.SearchThemeModel;
import com.cydevan.tianshuaicampus.index.view.SearchThemeViewImpl;

/**
 * theme
 */

public class SearchThemePresenter implements SearchThemePresenterImpl, SearchThemeModel.OnUThemeSearchListener {
    private SearchThemeViewImpl mSearchThemeView;
    private SearchThemeModel mSearchThemeModel;

    public SearchThemePresenter(SearchThemeViewImpl mSearchThemeView) {
        this.mSearchThemeView = mSearchThemeView;
        mSearchThemeModel = new SearchThemeModel(this);
    }

    @Override
    public void onThemeSuccess(SearchThemeBean bean) {
        mSearchThemeView.hideProgress();
        mSearchThemeView.onRequestSuccess(bean);
    }

    @Override
    public void onThemeError(Throwable e) {
        mSearchThemeView.hideProgress();
        mSearchThemeView.onRequestFailed(e);
    }

    @Override
    public void onGetSearchTheme(String userId, String pageCurrent, String pageSize, String keyword) {
        // User id, page values and keyword reach the model unchanged; no value is checked here.
        mSearchThemeView.hideProgress();
        mSearchThemeModel.onGetSearchTheme(userId, pageCurrent, pageSize, keyword);
    }
}
