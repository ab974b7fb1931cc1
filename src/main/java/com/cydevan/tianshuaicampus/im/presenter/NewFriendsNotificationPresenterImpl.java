/*
 * Contract for paging friend-request notifications and accepting one; pageSize precedes
 * currentPage, and swapping them still compiles.
 */
package com.cydevan.tianshuaicampus.im.presenter;

import com.cydevan.tianshuaicampus.im.entity.NewFriendsNotificationBean;

public interface NewFriendsNotificationPresenterImpl {
    void agreeNewFriendRequest(NewFriendsNotificationBean.DataBean.ResultBean resultBean, int status, int position);

    void getNewFriendsNotification(int pageSize, int currentPage, String uid);
}
