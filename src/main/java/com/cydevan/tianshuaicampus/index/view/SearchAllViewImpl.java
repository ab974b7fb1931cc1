/*
 * View contract for combined search results; a follow result returns with the int position and the
 * SearchAllBean result item passed in.
 */
package com.cydevan.tianshuaicampus.index.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.index.entity.SearchAllBean;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;

public interface SearchAllViewImpl extends BaseViewImpl<SearchAllBean> {
    void setFollowSuccess(FollowedBean followedBean,int position, SearchAllBean.DataBean.ResultBean resultBean);
    void setFollowError(Throwable e);
}
