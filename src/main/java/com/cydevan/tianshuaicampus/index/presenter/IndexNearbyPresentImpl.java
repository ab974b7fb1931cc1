package com.cydevan.tianshuaicampus.index.presenter;

/**
 * Nearby event request by user, longitude, latitude and page.
 */
public interface IndexNearbyPresentImpl {
    void getNearbyEvent(String userId, String longitude, String latitude, int page);
}
