package com.cydevan.tianshuaicampus.mine.model;

import android.widget.TextView;

/**
 * description:关注model接口类
 */
public interface MyFollowedModelImpl {
    //获取我的关注列表
    void getMyFollowedList(String UserId, int pageCurrent, int pageSize);

    //点击关注和取消关注
    void changeFollowedStatus(String userId, String followedId, TextView btnFollowed);
}
