package com.cydevan.tianshuaicampus.index.presenter;

/**
 * More-events request with user, page, coordinates as strings, and a flag.
 */
public interface MoreEventPresentImpl {
    void getMoreEvent(String userId, int page, String longitude, String latitude, int flag);
}
