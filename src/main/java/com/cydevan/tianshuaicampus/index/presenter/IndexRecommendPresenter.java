/*
 * Serves the recommend tab with two requests to IndexRecommendModel: getRecommendInfo takes only a
 * user id, and getUpData adds a page size and a current page. The model was built with this
 * presenter as both of its listeners. Results of the first request come back through
 * onSuccess/onError, and results of the paged one through onUpdateSuccess/onUpdateError. Each
 * callback hides progress and calls its own view method.
 */
package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.IndexRecommendBean;
import com.cydevan.tianshuaicampus.index.model.IndexRecommendModel;
import com.cydevan.tianshuaicampus.index.view.IndexRecommendViewImpl;

public class IndexRecommendPresenter implements IndexRecommendPresenterImpl,
        IndexRecommendModel.OnGetRecommendInfoListener, IndexRecommendModel.OnUpDataListener {
    private IndexRecommendViewImpl mIndexRecommendView;
    private IndexRecommendModel mIndexRecommendModel;

    public IndexRecommendPresenter(IndexRecommendViewImpl indexRecommendView) {
        mIndexRecommendView = indexRecommendView;
        mIndexRecommendModel = new IndexRecommendModel(this, this);
    }

    @Override
    public void onSuccess(IndexRecommendBean indexRecommendBean) {
        mIndexRecommendView.hideProgress();
        mIndexRecommendView.onRequestSuccess(indexRecommendBean);
    }

    @Override
    public void onError(Throwable throwable) {
        mIndexRecommendView.hideProgress();
        mIndexRecommendView.onRequestFailed(throwable);
    }

    /**
     * Both kinds of result use IndexRecommendBean, so the callback that fires, not the bean, tells
     * the view which request answered.
     */
    @Override
    public void onUpdateSuccess(IndexRecommendBean indexRecommendBean) {
        mIndexRecommendView.hideProgress();
        mIndexRecommendView.onUpDataSuccess(indexRecommendBean);
    }

    @Override
    public void onUpdateError(Throwable throwable) {
        mIndexRecommendView.hideProgress();
        mIndexRecommendView.onUpDataError(throwable);
    }

    @Override
    public void getRecommendInfo(String userId) {
        mIndexRecommendView.hideProgress();
        mIndexRecommendModel.getRecommendInfo(userId);
    }

    /**
     * The user, page size and current page go to the model unchanged.
     */
    @Override
    public void getUpData(String userId, String pageSize, int pageCurrent) {
        mIndexRecommendView.hideProgress();
        mIndexRecommendModel.getUpData(userId, pageSize, pageCurrent);
    }
}
