package com.cydevan.tianshuaicampus.im.model;

/**
 * Both calls are asynchronous; results return through the implementing model's listener.
 */
public interface GroupAddMembersModelImpl {
    void getAddMembersRequestResponse(String teamId, String ownerUid, String membersIdStr, String extra, String message);
    void getAllConstantsRequestResponse(String uid);
}
