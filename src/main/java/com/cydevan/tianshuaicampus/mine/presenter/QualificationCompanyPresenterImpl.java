package com.cydevan.tianshuaicampus.mine.presenter;

/**
 * Requests only. Results reach the view through the presenter's callbacks.
 */
public interface QualificationCompanyPresenterImpl {

    void setQualificationCompanyInfo(String id,String companyName,String address,String lineName,String linePhone,String businessLicenseUrl,String logoUrl,String introduce);

    void getQualificationCompanyInfo(String id);
}
