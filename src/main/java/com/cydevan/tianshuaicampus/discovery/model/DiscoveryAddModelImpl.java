/*
 * Declares the two discovery calls, publishing a post and fetching its fresh news, that
 * DiscoveryAddModel carries out.
 */
package com.cydevan.tianshuaicampus.discovery.model;

/**
 * <p>描述：添加灵圈的 Model 接口层 </p>
 */
public interface DiscoveryAddModelImpl {

    void addDiscovery(String userId, String disId, String title, String contents, String file);

    void getFreshNewsInfo(String userId, String disId, String lastId, int pageSize);
}
