package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.SearchUserBean;

/**
 * user
 */

public interface SearchUserPresenterImpl {
    /**
     * 搜索——人
     *
     * @param keyword   关键词
     * @param token     token
     * @param pageIndex 页码
     * @param pageSize  条目
     */
    void onGetSearchUser(String keyword, String token, String pageIndex, String pageSize);

    /**
     * 关注
     *
     * @param token    token
     * @param followId 关注id
     * @param position 关注position
     */
    void setFollow(String token, String followId, int position, SearchUserBean.DataBean.ResultBean resultBean);

}
