package com.cydevan.tianshuaicampus.mine.presenter;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.model.AddEvaluateModel;
import com.cydevan.tianshuaicampus.mine.view.AddEvaluateViewImpl;

import java.util.List;

/*
* 发布评价
*功能：1、发布评价文本、评价星级、图片
* */
public class AddEvaluatePresenter implements AddEvaluatePresenterImpl, AddEvaluateModel.AddEvaluateListener {
    /**
     * Every result goes to this view. It is held for the presenter's lifetime.
     */
    private AddEvaluateViewImpl mAddEvaluateView;
    private AddEvaluateModel mAddEvaluateModel;

    public AddEvaluatePresenter(AddEvaluateViewImpl viewImpl){
        this.mAddEvaluateView = viewImpl;
        // The presenter is the model's listener, so results come back through onSuccess and
        // onError below.
        this.mAddEvaluateModel = new AddEvaluateModel(this);
    }

    /**
     * Progress is hidden first, then the view gets the result on the main thread.
     */
    @Override
    public void onSuccess(UniversalBean bean) {
        mAddEvaluateView.hideProgress();
        mAddEvaluateView.onRequestSuccess(bean);
    }

    @Override
    public void onError(Throwable e) {
        mAddEvaluateView.hideProgress();
        mAddEvaluateView.onRequestFailed(e);
    }

    /**
     * All arguments go to the model unchanged, with ratings passed as strings.
     */
    @Override
    public void postEvaluate(String orderId, String userId, String attitudeInt, String skillInt, String punctualityInt, String jointContent, List<String> images, String type) {
        mAddEvaluateView.showProgress();
        mAddEvaluateModel.postEvaluate(orderId, userId, attitudeInt, skillInt, punctualityInt, jointContent,images, type);
    }
}
