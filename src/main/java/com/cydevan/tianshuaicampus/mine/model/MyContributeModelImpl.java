package com.cydevan.tianshuaicampus.mine.model;

/**
 * 我的投稿 ModelImpl
 */
public interface MyContributeModelImpl {
    /**
     * Pages are numbered from 1, the page updateData asks for.
     */
    void getMyContributeInfo(String userId, final int pageCurrent, int len);

    /**
     * Reloads from page 1.
     */
    void updateData(String userId, final int pageSize);

    /**
     * 删除投稿
     *
     * @param disId
     * @param position
     */
    void deleteData(String disId, final int position);
}
