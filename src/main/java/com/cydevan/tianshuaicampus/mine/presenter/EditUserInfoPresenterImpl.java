/*
 * Contract for updating the avatar, updating profile fields and loading the user profile by user
 * id.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

public interface EditUserInfoPresenterImpl {
    // 修改用户头像
    void setUserPhoto(String userId, String tinsineNumber, String photoPath);

    // 修改用户信息
    void setUserInfo(String userId, String nickName, String sex, String schoolId, String birthday, String signature);

    // 获取用户信息
    void getUserInfo(String userId);
}
