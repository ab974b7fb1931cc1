/*
 * Drives the search screen's hot and history lists and the deletion of a single history entry. The
 * view calls getHotHistoryList or getDeleteSearch; each hides progress and forwards to
 * HotHistoryModel. The model, built with this presenter as both its list listener and its delete
 * listener, replies through onSuccess/onError or onDeleteSuccess/onDeleteError. The list position
 * given to getDeleteSearch travels through the model and returns with the delete result, so the
 * presenter itself keeps no record of it.
 */
package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.index.entity.SearchHotHistoryBean;
import com.cydevan.tianshuaicampus.index.model.HotHistoryModel;
import com.cydevan.tianshuaicampus.index.view.HotHistoryViewImpl;

public class HotHistoryPresenter implements HotHistoryPresenterImpl, HotHistoryModel.OnGetHotHistoryListener,
        HotHistoryModel.OnDeleteSearchListener {
    private HotHistoryViewImpl mHotHistoryView;
    private HotHistoryModel mHotHistoryModel;

    public HotHistoryPresenter(HotHistoryViewImpl hotHistoryView) {
        mHotHistoryView = hotHistoryView;
        // The same object fills both listener slots, so list and delete answers both arrive here.
        mHotHistoryModel = new HotHistoryModel(this, this);
    }

    @Override
    public void onSuccess(SearchHotHistoryBean searchHotHistoryBean) {
        mHotHistoryView.hideProgress();
        mHotHistoryView.onRequestSuccess(searchHotHistoryBean);
    }

    @Override
    public void onError(Throwable throwable) {
        mHotHistoryView.hideProgress();
        mHotHistoryView.onRequestFailed(throwable);
    }

    /**
     * The position that comes back from the model goes to the view unchanged, next to the delete
     * result.
     */
    @Override
    public void onDeleteSuccess(UniversalBean universalBean, int position) {
        mHotHistoryView.hideProgress();
        mHotHistoryView.onDeleteSearchSuccess(universalBean, position);
    }

    @Override
    public void onDeleteError(Throwable throwable) {
        // Delete errors carry no position, so the view receives only the throwable.
        mHotHistoryView.hideProgress();
        mHotHistoryView.onDeleteSearchError(throwable);
    }

    @Override
    public void getHotHistoryList(String userId) {
        mHotHistoryView.hideProgress();
        mHotHistoryModel.getHotHistoryList(userId);
    }

    /**
     * The history id names the search entry to delete. Position goes to the model unchanged.
     */
    @Override
    public void getDeleteSearch(String userId, String historyId, int position) {
        mHotHistoryView.hideProgress();
        mHotHistoryModel.getDeleteSearch(userId, historyId, position);
    }
}
