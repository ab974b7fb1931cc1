/*
 * View contract for user search results, typed to SearchUserBean; follow outcomes come back with
 * the int position and SearchUserBean result item passed in.
 */
package com.cydevan.tianshuaicampus.index.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.index.entity.SearchUserBean;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;

public interface SearchUserViewImpl extends BaseViewImpl<SearchUserBean> {
    void setFollowSuccess(FollowedBean followedBean,int position,SearchUserBean.DataBean.ResultBean resultBean);
    void setFollowError(Throwable e);
}
