package com.cydevan.tianshuaicampus.index.model;

/**
 * HotHistoryModel implements this. position is returned to the caller and never sent.
 */
public interface HotHistoryModelImpl {
    /**
     * 删除搜索历史记录
     * @param userId
     * @param historyId
     */
    void getDeleteSearch(String userId, String historyId,int position);

    /**
     * 获取 历史记录、热门搜索
     * @param userId
     */
    void getHotHistoryList(String userId);
}
