/*
 * Contract for paging events of a type for one user.
 */
package com.cydevan.tianshuaicampus.index.model;

public interface MoreEventModelImpl {
    void getMoreEvent(String typeId, int pageSize, String lastId, String userId, int currentPage);
}
