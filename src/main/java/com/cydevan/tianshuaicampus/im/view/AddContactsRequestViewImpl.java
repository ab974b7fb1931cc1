package com.cydevan.tianshuaicampus.im.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.entity.UniversalBean;

/**
 * @description 好友添加请求发送结果回调接口
 */
public interface AddContactsRequestViewImpl extends BaseViewImpl<UniversalBean> {
}
