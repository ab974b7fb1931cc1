/*
 * Submits and loads a user's association qualification details through QualificationAssnModel.
 * setQualificationAssnInfo forwards the record id, user id, name, school id, association name,
 * phone and three file paths in that order, and its result comes back to onSuccess or OnError.
 * getQualificationAssnInfo forwards the user id, and its result comes back to OnGetSuccess or
 * OnGetError. Every request and callback hides the view's progress first.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

import com.cydevan.tianshuaicampus.mine.entity.EditUserInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.QualificationAssnInfoBean;
import com.cydevan.tianshuaicampus.mine.model.QualificationAssnModel;
import com.cydevan.tianshuaicampus.mine.view.QualificationAssnViewImpl;

public class QualificationAssnPresenter implements QualificationAssnPresenterImpl, QualificationAssnModel.setQualificationAssnInfoListener, QualificationAssnModel.getQualificationAssnInfoListener {
    private QualificationAssnViewImpl mQualificationAssnView;
    private QualificationAssnModel mAssnModel;

    public QualificationAssnPresenter(QualificationAssnViewImpl qualificationAssnView) {
        this.mQualificationAssnView = qualificationAssnView;
        mAssnModel = new QualificationAssnModel(this,this);
    }

    @Override
    public void setQualificationAssnInfo(String id, String userId, String trueName, String schoolId, String associationName, String phone, String studentCardPath, String idCardFrontPath, String idCardBackPath) {
        mQualificationAssnView.hideProgress();
        // The nine strings are positional, so swapping two of them here would send the wrong
        // values without a compile error.
        mAssnModel.setQualificationAssnInfo(id, userId, trueName, schoolId, associationName, phone, studentCardPath, idCardFrontPath, idCardBackPath);
    }

    @Override
    public void getQualificationAssnInfo(String userId) {
        mQualificationAssnView.hideProgress();
        mAssnModel.getQualificationAssnInfo(userId);
    }

    @Override
    public void onSuccess(EditUserInfoBean editUserInfoBean) {
        mQualificationAssnView.hideProgress();
        mQualificationAssnView.setQualificationAssnInfoSuccess(editUserInfoBean);
    }

    @Override
    public void OnError(Throwable e) {
        mQualificationAssnView.hideProgress();
        mQualificationAssnView.setQualificationAssnInfoError(e);
    }

    @Override
    public void OnGetSuccess(QualificationAssnInfoBean qualificationAssnInfoBean) {
        mQualificationAssnView.hideProgress();
        mQualificationAssnView.onRequestSuccess(qualificationAssnInfoBean);
    }

    @Override
    public void OnGetError(Throwable e) {
        mQualificationAssnView.hideProgress();
        mQualificationAssnView.onRequestFailed(e);
    }
}
