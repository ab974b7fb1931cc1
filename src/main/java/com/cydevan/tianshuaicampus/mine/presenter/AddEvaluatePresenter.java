/*
 * Sits between an evaluation screen and AddEvaluateModel. postEvaluate shows the view's progress
 * indicator and forwards every argument to the model. The model's success or error callback hides
 * the indicator, then passes the reply or error to the view. The presenter registers itself as the
 * model's listener in its constructor.
 */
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
    private AddEvaluateViewImpl mAddEvaluateView;
    private AddEvaluateModel mAddEvaluateModel;

    public AddEvaluatePresenter(AddEvaluateViewImpl viewImpl){
        this.mAddEvaluateView = viewImpl;
        this.mAddEvaluateModel = new AddEvaluateModel(this);
    }

    /**
     * Progress is hidden before the result is shown so the indicator never stays up over it.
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
     * All arguments go to the model unchanged, with the score passed as a string.
     */
    @Override
    public void postEvaluate(String orderId, String userId, String eid, String score, String lable, String evaluateContent, List<String> photoList, String anonymous) {
        mAddEvaluateView.showProgress();
        mAddEvaluateModel.postEvaluate(orderId, userId, eid, score, lable, evaluateContent,photoList, anonymous);
    }
}
