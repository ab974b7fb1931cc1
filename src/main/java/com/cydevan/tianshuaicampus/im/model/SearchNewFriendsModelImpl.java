/*
 * Contract for a paged search for new friends by text.
 */
package com.cydevan.tianshuaicampus.im.model;

public interface SearchNewFriendsModelImpl {
    void getSearchResult(String searchStr, int currentPage, int pageSize);
}
