/*
 * Contract for fetching one page, of pageSize items, of a user's groups.
 */
package com.cydevan.tianshuaicampus.im.presenter;

public interface MyTeamPresenterImpl {
    void getMyTeam(String uid, int page, int pageSize);
}
