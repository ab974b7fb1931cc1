/*
 * Contract for listing friends and creating a group from member ids.
 */
package com.cydevan.tianshuaicampus.im.presenter;

public interface CreateGroupPresenterImpl {
    void getMyFriendList(String uid);
    void getCreateGroupRequest(String ownerUid,String memberIds);
}
