package com.cydevan.tianshuaicampus.mine.presenter;

import android.widget.TextView;

/**
 * followed1 is the label of the row whose follow status is being changed.
 */
public interface MyFollowedPresenterImpl {
    void getMyFollowedList(String mUserId, int page, int mPageSize);
    void changeFollowedStatus(String followed, String followedId, TextView followed1);
}
