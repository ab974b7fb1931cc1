package com.cydevan.tianshuaicampus.im.view;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.entity.NewFriendsNotificationBean;

/**
 * @description 好友添加请求结果回调接口
 */
public interface NewFriendsNotificationViewImpl {
    void onAgreeNewFriendsRequestSuccess(UniversalBean universalBean, NewFriendsNotificationBean.DataBean.ResultBean resultBean, int position);

    void onAgreeNewFriendsRequestFailed(Throwable e);

    void onRequestNewFriendsNotificationSuccess(NewFriendsNotificationBean newFriendsNotificationBean, int position);

    void onRequestNewFriendsNotificationFailed(Throwable e);
}
