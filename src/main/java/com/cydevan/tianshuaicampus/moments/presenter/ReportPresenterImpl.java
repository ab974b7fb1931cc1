package com.cydevan.tianshuaicampus.moments.presenter;

/**
 * Moudle : 动态 - 举报
 */

public interface ReportPresenterImpl {

    /**
     *
     * @param token         token值
     * @param userId        用户ID
     * @param momentId      动态ID
     * @param reportType    举报类型
     * @param otherType     其他类型的内容
     */
    void setReportInfo(String token, String userId, String momentId, String reportType, String otherType);
}
