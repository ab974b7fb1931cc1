/*
 * Contract for listing contacts and adding members to a group, given both teamId and nimTeamId.
 */
package com.cydevan.tianshuaicampus.im.presenter;

public interface GroupAddMembersPresenterImpl {
    void getAllConstantsRequestResponse(String uid);
    void getAddMembersRequestResponse(String teamId, String nimTeamId,String uid
            ,String memberIds,String isOwner);
}
