package com.cydevan.tianshuaicampus.moments.presenter;

/**
 * Moudle : 动态 - 举报
 */

public interface ReportPresenterImpl {

    /**
     *
     * @param userId        用户ID
     * @param momentId      动态ID
     * @param reportType    举报类型
     * @param contents      举报内容
     * @param imgUrl        图片路径
     */
    void setReportInfo(String userId, String momentId, String reportType, String contents, String imgUrl);
}
