package com.cydevan.tianshuaicampus.discovery.presenter;

/**
 * 添加发现接口层Presenter层接口
 */

public interface DiscoveryAddPresenterImpl {
   /**
    * Starts adding a post. The result reaches the view through onRequestSuccess or
    * onRequestFailed.
    */
   void addDiscovery(String user_id, String passageName, String imageNames, String address, String type);
    void getFreshNewsInfo(String user_id, String dis_id, String lastId, int pageSize);
}
