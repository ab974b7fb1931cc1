package com.cydevan.tianshuaicampus.im.presenter;

import com.cydevan.tianshuaicampus.im.entity.NewFriendsNotificationBean;

/**
 * Contract for listing notifications by page and answering one request.
 */
public interface NewFriendsNotificationPresenterImpl {
    void agreeNewFriendRequest(NewFriendsNotificationBean.DataBean.ResultBean resultBean, int position, int type);

    void getNewFriendsNotification(int page, int pageSize, String id);
}
