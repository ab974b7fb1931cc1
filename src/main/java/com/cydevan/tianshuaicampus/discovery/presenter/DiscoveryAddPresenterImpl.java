/*
 * Declares the two requests the add-discovery presenter accepts: publishing an entry and loading a
 * fresh-news feed page.
 */
package com.cydevan.tianshuaicampus.discovery.presenter;

/**
 * 添加发现接口层Presenter层接口
 */

public interface DiscoveryAddPresenterImpl {
   void addDiscovery(String userId, String disId, String title, String contents, String file);
    void getFreshNewsInfo(String userId, String disId, String lastId, int pageSize);
}
