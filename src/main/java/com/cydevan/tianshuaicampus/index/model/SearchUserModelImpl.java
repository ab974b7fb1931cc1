/*
 * Contract that SearchUserModel implements: a paged user search, and a follow toggle whose
 * position and item are echoed back.
 */
package com.cydevan.tianshuaicampus.index.model;

import com.cydevan.tianshuaicampus.index.entity.SearchUserBean;

public interface SearchUserModelImpl {
    void onGetSearchUser(String userId, String pageCurrent, String pageSize, String keyword) ; // 获取搜索到的用户
    void setFollow(String userId, String targetUserId, int position, SearchUserBean.DataBean.ResultBean resultBean) ; // 加关注/取消加关注
}
