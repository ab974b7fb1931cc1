/*
 * The single request a view makes here: load info for one user id.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

public interface MinePresenterImpl {

    void getUserInfo(String userId);
}
