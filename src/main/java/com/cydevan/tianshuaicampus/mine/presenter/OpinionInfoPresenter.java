/*
 * Submits feedback. setOpinionInfo hides the view's progress and hands the user id, opinion text,
 * image list and contact to OpinionInfoModel. The model calls back onSuccess with an
 * EditUserInfoBean or onError with a Throwable, and both hide the progress and forward to the
 * view.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

import com.cydevan.tianshuaicampus.mine.entity.EditUserInfoBean;
import com.cydevan.tianshuaicampus.mine.model.OpinionInfoModel;
import com.cydevan.tianshuaicampus.mine.view.OpinionInfoViewImpl;

import java.util.List;

public class OpinionInfoPresenter implements OpinionInfoPresenterImpl, OpinionInfoModel.OnOpinionInfoListener {

    private OpinionInfoViewImpl mOpinionInfoView;
    private OpinionInfoModel mOpinionInfoModel;

    public OpinionInfoPresenter(OpinionInfoViewImpl opinionInfoView) {
        this.mOpinionInfoView = opinionInfoView;
        mOpinionInfoModel = new OpinionInfoModel(this);
    }

    @Override
    public void setOpinionInfo(String userId, String opinion, List<String> images, String contact) {
        mOpinionInfoView.hideProgress();
        // images is passed as given, and an empty or null list is not checked here.
        mOpinionInfoModel.setOpinionInfo(userId,opinion,images,contact);
    }

    @Override
    public void onSuccess(EditUserInfoBean editUserInfoBean) {
        mOpinionInfoView.hideProgress();
        mOpinionInfoView.onRequestSuccess(editUserInfoBean);
    }

    @Override
    public void onError(Throwable e) {
        mOpinionInfoView.hideProgress();
        mOpinionInfoView.onRequestFailed(e);
    }
}
