/*
 * Declares the list load and the single-entry delete, which carries a row position.
 */
package com.cydevan.tianshuaicampus.index.presenter;

public interface HotHistoryPresenterImpl {

    void getHotHistoryList(String userId);

    void getDeleteSearch(String userId, String historyId, int position);
}
