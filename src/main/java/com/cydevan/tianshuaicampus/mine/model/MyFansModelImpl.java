/*
 * Declares the two requests MyFansModel makes: a paged fans list and a follow status change.
 */
package com.cydevan.tianshuaicampus.mine.model;

import android.widget.TextView;

/**
 * 我的粉丝 ModelImpl
 */
public interface MyFansModelImpl {

    void getMyFansList(String userId, int pageNo, int pageSize);

    void changeFollowedStatus(String userId, String followedId, TextView btnFollowed);
}
