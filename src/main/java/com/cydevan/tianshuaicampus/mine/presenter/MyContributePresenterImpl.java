/*
 * Requests for a user's contributions: paged loading, a refresh by page size, and deletion.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

public interface MyContributePresenterImpl {

    void getMyContributeInfo(String userId, int page, int pageSize);

    void updateData(String userId, int pageSize);

    void deleteData(String contributeId, int position);
}
