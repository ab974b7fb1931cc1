package com.cydevan.tianshuaicampus.im.presenter;

/**
 * Contract for removing members. The four strings are the operator's uid, the member ids, the
 * team id and the NIM team id.
 */
public interface GroupDelMembersPresenterImpl {
    void getGroupDelMembersResult(String uid, String memberIds, String teamId,String nimTeamId);
}
