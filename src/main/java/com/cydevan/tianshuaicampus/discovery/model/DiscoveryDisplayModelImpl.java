/*
 * Declares the feed paging calls, a page after a given id or a restart, that DiscoveryDisplayModel
 * carries out.
 */
package com.cydevan.tianshuaicampus.discovery.model;

/**
 * <p>描述：DiscoveryDisplayModel 接口类 </p>
 */
public interface DiscoveryDisplayModelImpl {

    void getDiscoveryInfo(String userId, String lastId, int pageSize, String type, int currentPage);

    void updateData(String userId, int pageSize, String type, int currentPage);
}
