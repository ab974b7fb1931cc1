/*
 * Contract for paging events of one interest by interest id.
 */
package com.cydevan.tianshuaicampus.index.model;

public interface IndexInterestCommonModelImpl {
    /**
     * 活动
     */
    void getInterestEvent(String interestId, String pageSize, String lastId, int currentPage);
}
