package com.cydevan.tianshuaicampus.mine.presenter;

/**
 * Requests only. Results reach the view through the presenter's callbacks.
 */
public interface QualificationStudentPresenterImpl {

    void setQualificationStudentInfo(String userId, String authenticationType, String studentId, String nation, String majorClass, String frontUrl, String backUrl, String studentUrl);

    void getQualificationStudentInfo(String userId);
}
