package com.cydevan.tianshuaicampus.index.model;

/**
 * IndexMyCampusModel implements this. currentPage comes back in GetCampusEvent.onSuccess and is
 * not sent.
 */
public interface IndexMyCampusModelImpl {
    /**
     * 校园
     *
     * @param school
     * @param pageSize
     * @param lastId
     */
    void getCampusEvent(String school, String pageSize, String lastId, int currentPage);
}
