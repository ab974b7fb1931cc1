/*
 * Loads pages of campus events by school. getCampusEvent hides progress and passes the school,
 * page size, last id and page to IndexMyCampusModel. The model replies through onSuccess with the
 * bean and page number, or through onError. Unlike the interest presenter, no path in this class
 * calls showProgress.
 */
package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.IndexCommonBean;
import com.cydevan.tianshuaicampus.index.model.IndexMyCampusModel;
import com.cydevan.tianshuaicampus.index.view.IndexCampusViewImpl;

/**
 * Presenter for events of the user's own campus, looked up by school.
 */
public class IndexMyCampusPresent implements IndexMyCampusPresentImpl, IndexMyCampusModel.GetCampusEvent {
    private IndexCampusViewImpl mIndexCampusView;
    private IndexMyCampusModel mIndexMyCampusModel;

    public IndexMyCampusPresent(IndexCampusViewImpl myCampusView) {
        mIndexCampusView = myCampusView;
        mIndexMyCampusModel = new IndexMyCampusModel(this);
    }

    /**
     * The current page comes with the bean and goes to the view unchanged.
     */
    @Override
    public void onSuccess(IndexCommonBean indexCommonBean, int currentPage) {
        mIndexCampusView.hideProgress();
        mIndexCampusView.onRequestSuccess(indexCommonBean, currentPage);
    }

    @Override
    public void onError(Throwable throwable) {
        mIndexCampusView.hideProgress();
        mIndexCampusView.onRequestFailed(throwable);
    }

    @Override
    public void getCampusEvent(String school, String pageSize, String lastId, int page) {
        // hideProgress runs for every page here, including the first.
        mIndexCampusView.hideProgress();
        mIndexMyCampusModel.getCampusEvent(school, pageSize, lastId, page);
    }
}
