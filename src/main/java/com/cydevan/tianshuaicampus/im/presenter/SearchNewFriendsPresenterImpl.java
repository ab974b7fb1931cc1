/*
 * Contract for a keyword search returning one page of pageSize results.
 */
package com.cydevan.tianshuaicampus.im.presenter;

public interface SearchNewFriendsPresenterImpl {
    void getSearchResult(String keyword, int page, int pageSize);
}
