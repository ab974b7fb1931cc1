package com.cydevan.tianshuaicampus.mine.presenter;

/**
 * Declares the save and load calls a company qualification screen makes, keyed by user id.
 */
public interface QualificationCompanyPresenterImpl {

    void setQualificationCompanyInfo(String id,String userId,String companyName,String companyCode,String contacts,String phone,String email,String license);

    void getQualificationCompanyInfo(String userId);
}
