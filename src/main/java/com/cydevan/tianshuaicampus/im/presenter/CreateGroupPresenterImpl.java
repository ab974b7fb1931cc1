package com.cydevan.tianshuaicampus.im.presenter;

/**
 * Contract for loading the friend list and creating a group from it.
 */
public interface CreateGroupPresenterImpl {
    void getMyFriendList(String id);
    void getCreateGroupRequest(String id,String ids);
}
