/*
 * Declares saving a qualification record of nine strings and loading one by user id.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

public interface QualificationAssnPresenterImpl {
    void setQualificationAssnInfo(String id, String userId, String trueName, String schoolId, String associationName, String phone, String studentCardPath, String idCardFrontPath, String idCardBackPath);

    void getQualificationAssnInfo(String userId);
}
