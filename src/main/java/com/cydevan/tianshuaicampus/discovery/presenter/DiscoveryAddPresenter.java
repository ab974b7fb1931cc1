package com.cydevan.tianshuaicampus.discovery.presenter;

import com.cydevan.tianshuaicampus.discovery.entity.FreshNewsBean;
import com.cydevan.tianshuaicampus.discovery.model.DiscoveryAddModel;
import com.cydevan.tianshuaicampus.discovery.view.DiscoveryAddViewImpl;
import com.cydevan.tianshuaicampus.entity.UniversalBean;

/**
 * This class acts as both model listeners. The onSuccess overloads are chosen by argument type:
 * UniversalBean for an added post, FreshNewsBean for a page. Both requests share onError, so the
 * view cannot tell which one failed.
 */
public class DiscoveryAddPresenter implements DiscoveryAddPresenterImpl,
        DiscoveryAddModel.AddDiscoveryListener,
        DiscoveryAddModel.FreshNewListener {
    private DiscoveryAddViewImpl mDiscoveryAddViewImpl;
    private DiscoveryAddModel mDiscoveryAddModel;
    public DiscoveryAddPresenter(DiscoveryAddViewImpl DiscoveryAddViewImpl) {
        this.mDiscoveryAddViewImpl = DiscoveryAddViewImpl;
        // this is passed twice, once for each listener the model expects.
        mDiscoveryAddModel = new DiscoveryAddModel(this, this);
    }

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
        mDiscoveryAddViewImpl.hideProgress();
        mDiscoveryAddViewImpl.onRequestFailed(e);
    }

    @Override
    public void addDiscovery(String user_id, String passageName, String imageNames, String address, String type) {
        mDiscoveryAddViewImpl.hideProgress();
        mDiscoveryAddModel.addDiscovery(user_id,passageName,imageNames,address,type);
    }

    @Override
    public void getFreshNewsInfo(String user_id, String dis_id, String lastId, int pageSize) {
        mDiscoveryAddViewImpl.hideProgress();
        mDiscoveryAddModel.getFreshNewsInfo(user_id,dis_id,lastId,pageSize);
    }
}
