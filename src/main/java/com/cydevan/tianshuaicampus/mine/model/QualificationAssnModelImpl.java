/*
 * Contract for saving an association qualification with card images and loading it by user.
 */
package com.cydevan.tianshuaicampus.mine.model;

public interface QualificationAssnModelImpl {
    void setQualificationAssnInfo(String id, String UserId, String truename, String school, String association_name, String phone, String student_card, String positive, String reverse);

    void getQualificationAssnInfo(String userId);
}
