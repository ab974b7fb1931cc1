package com.cydevan.tianshuaicampus.index.presenter;

/**
 * Interest event request by user, city and keyword, with no page argument.
 */
public interface IndexInterestCommonPresentImpl {
    void getInterestEvent(String userId, String cityId, String keyword);
}
