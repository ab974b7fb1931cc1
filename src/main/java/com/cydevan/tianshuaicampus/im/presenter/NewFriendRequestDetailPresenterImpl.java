/*
 * Contract for fetching a friend request by id and acting on it.
 */
package com.cydevan.tianshuaicampus.im.presenter;

public interface NewFriendRequestDetailPresenterImpl {
    void getRequestDetail(String id);

    void actionRequest(String fromUid, String toUid, int action, String id);
}
