package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.IndexCommonBean;
import com.cydevan.tianshuaicampus.index.model.IndexMyCampusModel;
import com.cydevan.tianshuaicampus.index.view.IndexCampusViewImpl;

/**
 * Presenter for events of the user's own campus, filtered by school and keyword.
 */
public class IndexMyCampusPresent implements IndexMyCampusPresentImpl, IndexMyCampusModel.GetCampusEvent {
    private IndexCampusViewImpl mIndexCampusView;
    private IndexMyCampusModel mIndexMyCampusModel;

    public IndexMyCampusPresent(IndexCampusViewImpl myCampusView) {
        mIndexCampusView = myCampusView;
        mIndexMyCampusModel = new IndexMyCampusModel(this);
    }

    /**
     * Type comes with the bean and goes to the view unchanged.
     */
    @Override
    public void onSuccess(IndexCommonBean indexCommonBean, int type) {
        mIndexCampusView.hideProgress();
        mIndexCampusView.onRequestSuccess(indexCommonBean, type);
    }

    @Override
    public void onError(Throwable throwable) {
        mIndexCampusView.hideProgress();
        mIndexCampusView.onRequestFailed(throwable);
    }

    /**
     * Progress is never shown here for any page value. Page goes to the model unchanged.
     */
    @Override
    public void getCampusEvent(String userId, String schoolId, String keyword, int page) {
        mIndexCampusView.hideProgress();
        mIndexMyCampusModel.getCampusEvent(userId, schoolId, keyword, page);
    }
}
