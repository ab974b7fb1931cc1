/*
 * Contract for paged loading and deleting of a user's collection items.
 */
package com.cydevan.tianshuaicampus.mine.model;

public interface CollectionModelImpl {
    void getCollectionInfo(String userId, int pageCurrent, int pageSize, int type);
    void deleteCollection(String cid, int type);
}
