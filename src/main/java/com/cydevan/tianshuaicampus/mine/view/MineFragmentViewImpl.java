package com.cydevan.tianshuaicampus.mine.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.mine.entity.UserInfoBean;

/**
 * Adds no methods and binds the base view contract to UserInfoBean data.
 */
public interface MineFragmentViewImpl extends BaseViewImpl<UserInfoBean> {
}
