/*
 * Contract for paging a user's friend requests and answering one, with its list position passed
 * through to the result.
 */
package com.cydevan.tianshuaicampus.im.model;

import com.cydevan.tianshuaicampus.im.entity.NewFriendsNotificationBean;

public interface NewFriendsNotificationModelImpl {
    void getNewFriendsNotification(int pageSize, int currentPage, String uid);
    void agreeNewFriendRequest(NewFriendsNotificationBean.DataBean.ResultBean resultBean, int status, int position);
}
