/*
 * Contract for requesting a user's qualification status by user id.
 */
package com.cydevan.tianshuaicampus.mine.model;

public interface QualificationModelImpl {
    void getQualificationStatus(String userId);
}
