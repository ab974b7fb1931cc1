package com.cydevan.tianshuaicampus.index.model;

/**
 * IndexNearbyModel implements this. Unlike the other paged models, it takes no currentPage.
 */
public interface IndexNearbyModelImpl {

    /**
     * 附近
     *
     * @param city
     * @param pageSize
     * @param lastId
     */
    void getNearbyEvent(String city, String pageSize, String lastId);
}
