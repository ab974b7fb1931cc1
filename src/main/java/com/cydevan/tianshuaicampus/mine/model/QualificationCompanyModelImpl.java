/*
 * Contract for saving a company qualification with its license image and loading it.
 */
package com.cydevan.tianshuaicampus.mine.model;

public interface QualificationCompanyModelImpl {
    void setQualificationCompanyInfo(String id, String UserId, String name, String code, String contacts, String phone, String email, String license);

    void getQualificationCompanyInfo(String userId);
}
