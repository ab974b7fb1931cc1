package com.cydevan.tianshuaicampus.index.model;

/**
 * Results are delivered later through a callback, not returned from the call.
 */
public interface EventUserListModelImpl {
    /**
     * 获取活动用户列表
     *
     * @param id
     * @param lastId
     * @param pageSize
     */
    void getEventUserList(String id, String lastId, String pageSize);
}
