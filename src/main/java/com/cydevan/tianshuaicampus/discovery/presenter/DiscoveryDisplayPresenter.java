package com.cydevan.tianshuaicampus.discovery.presenter;

import com.cydevan.tianshuaicampus.discovery.entity.DiscoveryInfoBean;
import com.cydevan.tianshuaicampus.discovery.model.DiscoveryDisplayModel;
import com.cydevan.tianshuaicampus.discovery.view.DiscoveryAllViewImpl;

/**
 * Links the all-discovery view to DiscoveryDisplayModel. It shows progress only for page 1,
 * forwards page and refresh requests, and on every callback hides progress before passing on the
 * result or the error.
 */
public class DiscoveryDisplayPresenter implements DiscoveryDisplayPresenterImpl,
        DiscoveryDisplayModel.DisplayDiscoveryListener {
    private DiscoveryAllViewImpl mDiscoveryAllView;
    private DiscoveryDisplayModel mDiscoveryDisplayModel;
    public DiscoveryDisplayPresenter(DiscoveryAllViewImpl discoveryAllViewImpl) {
        this.mDiscoveryAllView = discoveryAllViewImpl;
        // The model is given this presenter as its only listener, so all display results come back
        // through onSuccess and onError below.
        mDiscoveryDisplayModel = new DiscoveryDisplayModel(this);
    }

    @Override
    public void onSuccess(DiscoveryInfoBean discoveryInfoBean, int currentPage) {
        mDiscoveryAllView.hideProgress();
        // currentPage arrives with the data so the view can decide whether to replace or extend
        // its list.
        mDiscoveryAllView.onRequestSuccess(discoveryInfoBean, currentPage);
    }
    @Override
    public void onError(Throwable e) {
        mDiscoveryAllView.hideProgress();
        mDiscoveryAllView.onRequestFailed(e);
    }

    @Override
    public void getDiscoveryInfo(String userId, String lastId, int pageSize, String type, int currentPage) {
        // Only page 1 shows progress; other pages load silently. currentPage is passed to the model and
        // returned in onSuccess, so the view knows which request it answers.
        if(currentPage == 1){
            mDiscoveryAllView.showProgress();
        }
        mDiscoveryDisplayModel.getDiscoveryInfo(userId,lastId,pageSize,type, currentPage);
    }

    /**
     * Refresh takes no lastId. It follows the same page-1 progress rule as getDiscoveryInfo.
     */
    @Override
    public void updateData(String userId, int pageSize, String type, int currentPage) {
        if(currentPage == 1){
            mDiscoveryAllView.showProgress();
        }
        mDiscoveryDisplayModel.updateData(userId,pageSize,type,currentPage);
    }
}
