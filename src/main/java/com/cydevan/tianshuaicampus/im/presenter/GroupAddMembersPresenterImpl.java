package com.cydevan.tianshuaicampus.im.presenter;

/**
 * Contract for fetching contacts and adding the selected members to a group.
 */
public interface GroupAddMembersPresenterImpl {
    void getAllConstantsRequestResponse(String id);
    void getAddMembersRequestResponse(String operatorId, String memberIds,String opinionType
            ,String reason,String remark);
}
