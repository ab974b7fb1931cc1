/*
 * Contract for loading a page of collected items and deleting one by id and position.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

public interface CollectionPresenterImpl {
    // 获取收藏列表
    void getCollectionInfo(String userId, int currentPage, int pageSize , int collectSource);

    // 删除收藏的item
    void deleteCollection(String collectId , int position);
}
