/*
 * Links the add-discovery view to DiscoveryAddModel. The presenter creates the model with itself
 * as both listeners, forwards add and feed requests, and turns model callbacks into view calls.
 * Each callback hides progress first, then passes on the result or the error.
 */
package com.cydevan.tianshuaicampus.discovery.presenter;

import com.cydevan.tianshuaicampus.discovery.entity.FreshNewsBean;
import com.cydevan.tianshuaicampus.discovery.model.DiscoveryAddModel;
import com.cydevan.tianshuaicampus.discovery.view.DiscoveryAddViewImpl;
import com.cydevan.tianshuaicampus.entity.UniversalBean;

public class DiscoveryAddPresenter implements DiscoveryAddPresenterImpl,
        DiscoveryAddModel.AddDiscoveryListener,
        DiscoveryAddModel.FreshNewListener {
    private DiscoveryAddViewImpl mDiscoveryAddViewImpl;
    private DiscoveryAddModel mDiscoveryAddModel;
    /**
     * Passing this twice registers the presenter as both the add listener and the feed listener.
     */
    public DiscoveryAddPresenter(DiscoveryAddViewImpl discoveryAddViewImpl) {
        this.mDiscoveryAddViewImpl = discoveryAddViewImpl;
        mDiscoveryAddModel = new DiscoveryAddModel(this, this);
    }

    /**
     * The two onSuccess overloads are chosen by argument type. UniversalBean goes to
     * onRequestSuccess, and FreshNewsBean goes to getDiscoveryInfoSuccess.
     */
    @Override
    public void onSuccess(UniversalBean universalBean) {
        mDiscoveryAddViewImpl.hideProgress();
        mDiscoveryAddViewImpl.onRequestSuccess(universalBean);
    }
    @Override
    public void onSuccess(FreshNewsBean freshNewsBean) {
        mDiscoveryAddViewImpl.hideProgress();
        mDiscoveryAddViewImpl.getDiscoveryInfoSuccess(freshNewsBean);
    }
    @Override
    public void onError(Throwable e) {
        // This is the presenter's only onError, so the view gets no sign of which request failed.
        mDiscoveryAddViewImpl.hideProgress();
        mDiscoveryAddViewImpl.onRequestFailed(e);
    }

    @Override
    public void addDiscovery(String userId, String disId, String title, String contents, String file) {
        mDiscoveryAddViewImpl.hideProgress();
        mDiscoveryAddModel.addDiscovery(userId,disId,title,contents,file);
    }

    @Override
    public void getFreshNewsInfo(String userId, String disId, String lastId, int pageSize) {
        mDiscoveryAddViewImpl.hideProgress();
        mDiscoveryAddModel.getFreshNewsInfo(userId,disId,lastId,pageSize);
    }
}
