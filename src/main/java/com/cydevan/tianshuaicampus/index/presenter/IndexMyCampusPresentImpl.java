package com.cydevan.tianshuaicampus.index.presenter;

/**
 * Campus event request with user, school, keyword filter and page number.
 */
public interface IndexMyCampusPresentImpl {
    void getCampusEvent(String userId, String schoolId, String keyword, int page);
}
