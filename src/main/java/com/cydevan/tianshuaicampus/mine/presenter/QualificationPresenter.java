/*
 * Forwards a status query from the qualification view to QualificationModel and routes the model's
 * callbacks back. A status bean goes to onRequestSuccess and a Throwable to onRequestFailed, each
 * after hideProgress.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

import com.cydevan.tianshuaicampus.mine.entity.QualificationStatusBean;
import com.cydevan.tianshuaicampus.mine.model.QualificationModel;
import com.cydevan.tianshuaicampus.mine.view.QualificationViewImpl;

public class QualificationPresenter implements QualificationPresenterImpl, QualificationModel.GetQualificationInfoListener {

    private QualificationViewImpl mQualificationView;
    private QualificationModel mQualificationModel;

    public QualificationPresenter(QualificationViewImpl qualificationView) {
        this.mQualificationView = qualificationView;
        mQualificationModel =new QualificationModel(this);
    }

    @Override
    public void onSuccess(QualificationStatusBean bean) {
        mQualificationView.hideProgress();
        mQualificationView.onRequestSuccess(bean);
    }

    @Override
    public void onError(Throwable throwable) {
        mQualificationView.hideProgress();
        mQualificationView.onRequestFailed(throwable);
    }

    @Override
    public void getQualificationStatus(String id) {
        mQualificationView.hideProgress();
        mQualificationModel.getQualificationStatus(id);
    }
}
