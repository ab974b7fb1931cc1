package com.cydevan.tianshuaicampus.mine.presenter;

/**
 * Declares the single status lookup a qualification view requests for a user id.
 */
public interface  QualificationPresenterImpl{

    void getQualificationStatus(String userId);
}
