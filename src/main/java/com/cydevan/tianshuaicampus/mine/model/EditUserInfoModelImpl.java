/*
 * Contract for fetching a profile, updating its text fields and uploading its photo.
 */
package com.cydevan.tianshuaicampus.mine.model;

public interface EditUserInfoModelImpl {
    void setUserPhoto(String userId, String tinsineNumber, String path);
    void setUserInfo(String userId, String nickname, String sex, String schoolId, String birthday,String signature);
    void getUserInfo(String userId);
}
