package com.cydevan.tianshuaicampus.index.model;

/**
 * index recommend的model
 * 推荐
 */
public interface IndexRecommendModelImpl {
    /**
     * 获取活动
     * @param userId
     */
    void getRecommendInfo(String userId);

    /**
     * 更新获取
     * @param userId
     * @param pageSize
     * @param pageCurrent
     */
    void getUpData(String userId, String pageSize, int pageCurrent);

}
