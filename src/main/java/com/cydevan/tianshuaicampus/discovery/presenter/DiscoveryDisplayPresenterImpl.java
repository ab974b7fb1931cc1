package com.cydevan.tianshuaicampus.discovery.presenter;

/**
 * 获取所有发现长文、去哪儿Presenter层接口
 */

public interface DiscoveryDisplayPresenterImpl {
   /**
    * The second argument is the paging id; the presenter names it lastId.
    */
   void getDiscoveryInfo(String userId, String switchId, int pageSize, String switchLabel, int type);
   void updateData(String userId, int pageSize, String switchLabel, int type);
}
