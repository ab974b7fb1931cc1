/*
 * Contract for requesting a new group and loading a user's friend list.
 */
package com.cydevan.tianshuaicampus.im.model;

public interface CreateGroupModelImpl {
    void getCreateGroupRequest(String ownerUid, String memberIds);
    void getMyFriendList(String uid);
}
