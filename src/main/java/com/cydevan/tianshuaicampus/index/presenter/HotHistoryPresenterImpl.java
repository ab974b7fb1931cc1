package com.cydevan.tianshuaicampus.index.presenter;

/**
 * Requests that load the hot and history list and delete a search entry.
 */
public interface HotHistoryPresenterImpl {

    void getHotHistoryList(String user_id);

    void getDeleteSearch(String user_id, String searchHistory, int type);
}
