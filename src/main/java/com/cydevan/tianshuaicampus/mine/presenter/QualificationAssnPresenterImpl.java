package com.cydevan.tianshuaicampus.mine.presenter;

public interface QualificationAssnPresenterImpl {
    /**
     * The nine form fields are sent as strings. getQualificationAssnInfo loads by userId alone.
     */
    void setQualificationAssnInfo(String userId, String name, String idcard, String phone, String college, String department, String specialty, String clazz, String remarks);

    void getQualificationAssnInfo(String userId);
}
