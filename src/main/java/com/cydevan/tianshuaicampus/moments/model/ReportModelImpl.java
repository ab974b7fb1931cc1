/*
 * Declares the single report-submission call that ReportModel implements.
 */
package com.cydevan.tianshuaicampus.moments.model;

public interface ReportModelImpl {
    void setReportInfo(String userId, String cid, String title, String contents, String imgUrl);
}
