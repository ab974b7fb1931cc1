package com.cydevan.tianshuaicampus.im.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.im.entity.MyContactsNetBean;

/**
 * @description 我的通讯录页面数据请求结果的基本接口
 */
public interface MyContactsViewImpl extends BaseViewImpl<MyContactsNetBean> {
}
