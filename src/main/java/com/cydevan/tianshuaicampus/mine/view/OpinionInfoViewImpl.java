/*
 * Adds no methods and ties the base view contract to EditUserInfoBean responses.
 */
package com.cydevan.tianshuaicampus.mine.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.mine.entity.EditUserInfoBean;

public interface OpinionInfoViewImpl extends BaseViewImpl<EditUserInfoBean> {
}
