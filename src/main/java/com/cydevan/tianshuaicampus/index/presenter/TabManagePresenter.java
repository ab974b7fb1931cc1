/*
 * Manages the view's interest labels through TabManageModel. The view can load all labels for a
 * user or send back the chosen ones, and each call goes to the model. Load replies reach the view
 * through onRequestSuccess or onRequestFailed. Save replies reach it through setLabelSuccess or
 * setLabelError, so the view can tell the two operations apart. Every method hides the progress
 * indicator first.
 */
package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.index.entity.LabelInfoBean;
import com.cydevan.tianshuaicampus.index.model.TabManageModel;
import com.cydevan.tianshuaicampus.index.view.TabManageViewImpl;

import java.util.List;

/**
 * Tab—Presenter
 */

public class TabManagePresenter implements TabManagePresenterImpl, TabManageModel.OnGetTabListener, TabManageModel
        .OnPutSelectTabListener {
    private TabManageViewImpl mTabManageView;
    private TabManageModel mTabManageModel;

    public TabManagePresenter(TabManageViewImpl mTabManageView) {
        this.mTabManageView = mTabManageView;
        // The first this receives the load replies, and the second receives the save replies.
        mTabManageModel = new TabManageModel(this, this);
    }

    @Override
    public void getAllTab(String userId) {
        mTabManageView.hideProgress();
        mTabManageModel.getAllTab(userId);
    }

    @Override
    public void postSelect(List<LabelInfoBean.DataBean.InterestBean> models, String userId) {
        mTabManageView.hideProgress();
        // The chosen labels and user id go to the model as given; the reply arrives in
        // onPutTabSuccess or onPutTabError.
        mTabManageModel.postSelect(models, userId);
    }

    @Override
    public void onGetTabSuccess(LabelInfoBean data) {
        mTabManageView.hideProgress();
        mTabManageView.onRequestSuccess(data);
    }

    @Override
    public void onGetTabError(Throwable e) {
        mTabManageView.hideProgress();
        mTabManageView.onRequestFailed(e);
    }

    /**
     * A save reply is a UniversalBean, not a LabelInfoBean, so it goes to a separate view method.
     */
    @Override
    public void onPutTabSuccess(UniversalBean bean) {
        mTabManageView.hideProgress();
        mTabManageView.setLabelSuccess(bean);
    }

    @Override
    public void onPutTabError(Throwable e) {
        mTabManageView.hideProgress();
        mTabManageView.setLabelError(e);
    }
}
