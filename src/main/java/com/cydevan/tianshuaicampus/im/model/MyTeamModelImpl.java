/*
 * Contract for loading a page of a user's teams.
 */
package com.cydevan.tianshuaicampus.im.model;

public interface MyTeamModelImpl {
    void getMyTeam(String uid, int pageCurrent, int pageSize);
}
