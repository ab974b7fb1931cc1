/*
 * Fetches the user's labels for the index screen. The request goes through IndexFragmentModel, and
 * the model replies to onSuccess or onError here; both hide the view's progress and pass the bean
 * or throwable on. The request path also calls hideProgress before the model is asked.
 */
package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.IndexFragmentBean;
import com.cydevan.tianshuaicampus.index.model.IndexFragmentModel;
import com.cydevan.tianshuaicampus.index.view.IndexViewImpl;

public class IndexFragmentPresenter implements IndexFragmentPresenterImpl, IndexFragmentModel.OnGetUserLabelListener {
    private IndexViewImpl mIndexView;
    private IndexFragmentModel mIndexFragmentModel;

    public IndexFragmentPresenter(IndexViewImpl indexView) {
        mIndexView = indexView;
        // This presenter is the model's only listener.
        mIndexFragmentModel = new IndexFragmentModel(this);
    }

    @Override
    public void onSuccess(IndexFragmentBean indexFragmentBean) {
        mIndexView.hideProgress();
        mIndexView.onRequestSuccess(indexFragmentBean);
    }

    @Override
    public void onError(Throwable throwable) {
        mIndexView.hideProgress();
        mIndexView.onRequestFailed(throwable);
    }

    /**
     * The user id goes to the model unchanged. The answer comes back through onSuccess or
     * onError.
     */
    @Override
    public void getUserLabel(String userId) {
        mIndexView.hideProgress();
        mIndexFragmentModel.getUserLabel(userId);
    }
}
