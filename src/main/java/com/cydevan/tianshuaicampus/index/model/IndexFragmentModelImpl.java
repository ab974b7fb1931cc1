/*
 * Contract for requesting a user's recommended labels by user id.
 */
package com.cydevan.tianshuaicampus.index.model;

public interface IndexFragmentModelImpl {
    /**
     * 获取用户推荐标签
     * @param userId
     */
    void getUserLabel(String userId);
}
