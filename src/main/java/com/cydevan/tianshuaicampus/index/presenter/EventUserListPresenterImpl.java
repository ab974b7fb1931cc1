/*
 * Declares the one paged user-list request, with its page values as strings.
 */
package com.cydevan.tianshuaicampus.index.presenter;

public interface EventUserListPresenterImpl {

    void getEventUserList(String eventIdNo, String pageNo, String pageSize);
}
