package com.cydevan.tianshuaicampus.index.presenter;

/**
 * Nearby event request by city, page size, last id and page.
 */
public interface IndexNearbyPresentImpl {
    void getNearbyEvent(String city, String pageSize, String lastId, int page);
}
