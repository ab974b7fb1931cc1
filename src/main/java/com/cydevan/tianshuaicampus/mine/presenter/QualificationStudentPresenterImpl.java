package com.cydevan.tianshuaicampus.mine.presenter;

/**
 * Declares the student qualification save, which takes name, school, enrollment and three image
 * paths, and the load for one user id.
 */
public interface QualificationStudentPresenterImpl {

    void setQualificationStudentInfo(String id, String userId, String trueName, String schoolId, String enrollment, String studentCardPath, String idCardFrontPath, String idCardBackPath);

    void getQualificationStudentInfo(String userId);
}
