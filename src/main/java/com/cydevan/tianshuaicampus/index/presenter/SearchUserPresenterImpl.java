package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.SearchUserBean;

/**
 * user
 */

public interface SearchUserPresenterImpl {
    /**
     * 搜索——人
     *
     * @param userId      用户id
     * @param pageCurrent 页码
     * @param pageSize    条目
     * @param keyword     关键词
     */
    void onGetSearchUser(String userId, String pageCurrent, String pageSize, String keyword);

    /**
     * 关注
     *
     * @param userId       用户id
     * @param targetUserId 关注id
     * @param position     关注position
     */
    void setFollow(String userId, String targetUserId, int position, SearchUserBean.DataBean.ResultBean resultBean);

}
