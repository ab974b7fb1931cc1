package com.cydevan.tianshuaicampus.index.presenter;

/**
 * Campus event request with school, page size, last id and page number.
 */
public interface IndexMyCampusPresentImpl {
    void getCampusEvent(String school, String pageSize, String lastId, int page);
}
