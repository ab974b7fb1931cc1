/*
 * Base view typed to EditUserInfoBean, with two more success and error callback pairs: one
 * delivering a UserInfoBean and one for the photo update, whose success also arrives as
 * EditUserInfoBean.
 */
package com.cydevan.tianshuaicampus.mine.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.mine.entity.EditUserInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.UserInfoBean;

/*
 修改头像等
 */
public interface EditUserInfoViewImpl extends BaseViewImpl<EditUserInfoBean> {
    //获取用户信息
    void requestUserInfoSuccess(UserInfoBean data);

    void requestUserInfoError(Throwable e);

    // 修改头像
    void updateUserPhotoError(Throwable e);

    void updateUserPhotoSuccess(EditUserInfoBean data);
}
