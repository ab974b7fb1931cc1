package com.cydevan.tianshuaicampus.mine.model;

public interface EditUserInfoModelImpl {
    /**
     * The second argument is sent as "tinsine_number". path is a local image file path.
     */
    void setUserPhoto(String userId, String USERSID, String path);
    void setUserInfo(String userId, String nickname, String signature, String img, String sex,String school);
    void getUserInfo(String userId);
}
