/*
 * Contract for reading one friend request and answering it.
 */
package com.cydevan.tianshuaicampus.im.model;

public interface NewFriendRequestDetailModelImpl {
    void getRequestDetail(String id);
    void actionRequest(String fromUid, String toUid, int status, String id);
}
