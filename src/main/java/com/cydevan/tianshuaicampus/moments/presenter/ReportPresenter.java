/*
 * Connects a report screen to ReportModel. setReportInfo passes the report fields to the model,
 * and the model answers through this presenter's onSuccess or onError. Each of these hides the
 * view's progress indicator and then hands the UniversalBean or the throwable back to the view.
 */
package com.cydevan.tianshuaicampus.moments.presenter;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.moments.model.ReportModel;
import com.cydevan.tianshuaicampus.moments.view.ReportViewImpl;

/**
 * Moudle : 动态 - 举报
 */

public class ReportPresenter implements
        ReportPresenterImpl, ReportModel.OnReportInfoListener{

    private ReportViewImpl mReportView;
    private ReportModel mReportModel;

    public ReportPresenter(ReportViewImpl view) {
        this.mReportView = view;
        // Passing this registers the presenter as the model's OnReportInfoListener, which is how
        // onSuccess and onError below are reached.
        mReportModel = new ReportModel(this);
    }

    @Override
    public void onSuccess(UniversalBean universalBean) {
        mReportView.hideProgress();
        mReportView.onRequestSuccess(universalBean);
    }

    @Override
    public void onError(Throwable throwable) {
        mReportView.hideProgress();
        mReportView.onRequestFailed(throwable);
    }


    @Override
    public void setReportInfo(String userId, String momentId, String reportType, String contents, String imgUrl) {
        mReportView.hideProgress();
        mReportModel.setReportInfo(userId, momentId, reportType, contents, imgUrl);
    }


}
