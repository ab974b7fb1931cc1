/*
 * Links a theme detail screen to ThemeDetailModel. getThemeDetail forwards the user id and theme
 * id to the model. The model reports back through onSuccess with a ThemeDetailInfoBean or through
 * onError with a throwable, and each of these hides the view's progress before passing the result
 * on.
 */
package com.cydevan.tianshuaicampus.moments.presenter;

import com.cydevan.tianshuaicampus.moments.entity.ThemeDetailInfoBean;
import com.cydevan.tianshuaicampus.moments.model.ThemeDetailModel;
import com.cydevan.tianshuaicampus.moments.view.ThemeDetailViewImpl;

public class ThemeDetailPresenter implements
        ThemeDetailPresenterImpl, ThemeDetailModel.OnGetThemeInfoListener{

    private ThemeDetailViewImpl mThemeDetailView;
    private ThemeDetailModel mThemeDetailModel;

    public ThemeDetailPresenter(ThemeDetailViewImpl view) {
        this.mThemeDetailView = view;
        // The model gets this presenter as its OnGetThemeInfoListener, so its answers come back
        // through onSuccess and onError here.
        mThemeDetailModel = new ThemeDetailModel(this);
    }

    @Override
    public void onSuccess(ThemeDetailInfoBean themeDetailInfoBean) {
        mThemeDetailView.hideProgress();
        mThemeDetailView.onRequestSuccess(themeDetailInfoBean);
    }

    @Override
    public void onError(Throwable throwable) {
        mThemeDetailView.hideProgress();
        mThemeDetailView.onRequestFailed(throwable);
    }


    @Override
    public void getThemeDetail(String userId, String themeId) {
        mThemeDetailView.hideProgress();
        mThemeDetailModel.getThemeDetail(userId, themeId);
    }
}
