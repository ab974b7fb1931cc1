/*
 * Mediates between the company qualification screen and QualificationCompanyModel. The view calls
 * setQualificationCompanyInfo or getQualificationCompanyInfo, and the presenter forwards the
 * arguments unchanged to the model. The model reports back through the two listener interfaces
 * this class implements. Each callback first calls hideProgress on the view, then hands the result
 * bean or the Throwable to the matching view method, so the save path and the load path each end
 * in a success or an error method.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

import com.cydevan.tianshuaicampus.mine.entity.EditUserInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.QualificationCompanyInfoBean;
import com.cydevan.tianshuaicampus.mine.model.QualificationCompanyModel;
import com.cydevan.tianshuaicampus.mine.view.QualificationCompanyViewImpl;

public class QualificationCompanyPresenter implements QualificationCompanyPresenterImpl,
        QualificationCompanyModel.setQualificationCompanyInfoListener,
        QualificationCompanyModel.getQualificationCompanyInfoListener{

    private QualificationCompanyViewImpl mQualificationCompanyView;
    private QualificationCompanyModel mQualificationCompanyModel;

    public QualificationCompanyPresenter(QualificationCompanyViewImpl qualificationCompanyView) {
        this.mQualificationCompanyView = qualificationCompanyView;
        // Passes itself twice, once as the save listener and once as the load listener, so both
        // kinds of model callback land on this object.
        mQualificationCompanyModel = new QualificationCompanyModel(this,this);
    }



    @Override
    public void onSuccess(EditUserInfoBean bean) {
        mQualificationCompanyView.hideProgress();
        mQualificationCompanyView.setQualificationCompanyInfoSuccess(bean);
    }

    @Override
    public void OnError(Throwable throwable) {
        mQualificationCompanyView.hideProgress();
        mQualificationCompanyView.setQualificationCompanyInfoError(throwable);
    }

    @Override
    public void OnGetSuccess(QualificationCompanyInfoBean bean) {
        mQualificationCompanyView.hideProgress();
        mQualificationCompanyView.onRequestSuccess(bean);
    }

    @Override
    public void OnGetError(Throwable throwable) {
        mQualificationCompanyView.hideProgress();
        mQualificationCompanyView.onRequestFailed(throwable);
    }

    @Override
    public void setQualificationCompanyInfo(String id, String userId, String companyName, String companyCode, String contacts, String phone, String email, String license) {
        mQualificationCompanyView.hideProgress();
        // Calls hideProgress on the view before starting the save; the outcome returns later
        // through onSuccess or OnError.
        mQualificationCompanyModel.setQualificationCompanyInfo(id,userId,companyName,companyCode,contacts,phone,email,license);
    }

    @Override
    public void getQualificationCompanyInfo(String userId) {
        mQualificationCompanyView.hideProgress();
        mQualificationCompanyModel.getQualificationCompanyInfo(userId);
    }
}
