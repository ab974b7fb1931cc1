/*
 * Mediates between the student qualification screen and QualificationStudentModel. Save and load
 * requests from the view go to the model with their arguments unchanged. The model answers through
 * the save listener and the load listener implemented here. Every callback calls hideProgress
 * first, then passes the EditUserInfoBean, the QualificationStudentInfoBean or the Throwable to
 * the view method for that outcome. Save results reach setQualificationStudentInfoSuccess or
 * setQualificationStudentInfoError, and load results reach onRequestSuccess or onRequestFailed.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

import com.cydevan.tianshuaicampus.mine.entity.EditUserInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.QualificationStudentInfoBean;
import com.cydevan.tianshuaicampus.mine.model.QualificationStudentModel;
import com.cydevan.tianshuaicampus.mine.view.QualificationStudentViewImpl;

public class QualificationStudentPresenter implements QualificationStudentPresenterImpl,
        QualificationStudentModel.setQualificationStudentInfoListener,
        QualificationStudentModel.getQualificationStudentInfoListener{

    private QualificationStudentViewImpl mQualificationStudentView;
    private QualificationStudentModel mQualificationStudentModel;

    public QualificationStudentPresenter(QualificationStudentViewImpl qualificationStudentView) {
        this.mQualificationStudentView = qualificationStudentView;
        // The same object serves as both listeners, so the four callbacks below are where every
        // model result for this screen arrives.
        mQualificationStudentModel =new QualificationStudentModel(this,this);
    }



    @Override
    public void onSuccess(EditUserInfoBean bean) {
        mQualificationStudentView.hideProgress();
        mQualificationStudentView.setQualificationStudentInfoSuccess(bean);
    }

    @Override
    public void OnError(Throwable throwable) {
        mQualificationStudentView.hideProgress();
        mQualificationStudentView.setQualificationStudentInfoError(throwable);
    }

    @Override
    public void OnGetSuccess(QualificationStudentInfoBean bean) {
        mQualificationStudentView.hideProgress();
        mQualificationStudentView.onRequestSuccess(bean);
    }

    @Override
    public void OnGetError(Throwable throwable) {
        mQualificationStudentView.hideProgress();
        mQualificationStudentView.onRequestFailed(throwable);
    }

    @Override
    public void setQualificationStudentInfo(String id, String userId, String trueName, String schoolId, String enrollment, String studentCardPath, String idCardFrontPath, String idCardBackPath) {
        mQualificationStudentView.hideProgress();
        // The three path arguments, for the student card and the identity card front and back, go
        // to the model as strings exactly as given; no check is made here.
        mQualificationStudentModel.setQualificationStudentInfo(id,userId,trueName,schoolId,enrollment,studentCardPath,idCardFrontPath,idCardBackPath);
    }

    @Override
    public void getQualificationStudentInfo(String userId) {
        mQualificationStudentView.hideProgress();
        mQualificationStudentModel.getQualificationStudentInfo(userId);
    }
}
