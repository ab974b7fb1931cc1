/*
 * Declares the paged load and the refresh for the discovery list; both carry a currentPage.
 */
package com.cydevan.tianshuaicampus.discovery.presenter;

/**
 * 获取所有发现长文、去哪儿Presenter层接口
 */

public interface DiscoveryDisplayPresenterImpl {
   void getDiscoveryInfo(String userId, String lastId, int pageSize, String type, int currentPage);
   void updateData(String userId, int pageSize, String type, int currentPage);
}
