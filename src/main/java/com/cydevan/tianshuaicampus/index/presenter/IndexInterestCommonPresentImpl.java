package com.cydevan.tianshuaicampus.index.presenter;

/**
 * Interest event request by interest, page size and last id, with no page argument.
 */
public interface IndexInterestCommonPresentImpl {
    void getInterestEvent(String interestId, String pageSize, String lastId);
}
