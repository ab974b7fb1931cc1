package com.cydevan.tianshuaicampus.im.presenter;

/**
 * Contract for removing members. GroupDelMembersPresenter reads the four strings as group,
 * operator, member ids and reason.
 */
public interface GroupDelMembersPresenterImpl {
    void getGroupDelMembersResult(String id, String reason, String ids,String remark);
}
