package com.cydevan.tianshuaicampus.mine.presenter;

import android.widget.TextView;

/**
 * tvIsFollowed is the label of the row whose follow status is being changed.
 */
public interface MyFollowedPresenterImpl {
    void getMyFollowedList(String userId, int page, int pageSize);
    void changeFollowedStatus(String userId, String followedId, TextView tvIsFollowed);
}
