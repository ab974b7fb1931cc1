package com.cydevan.tianshuaicampus.im.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.entity.UserBasicInfoBean;

/**
 * @description 用户详细信息页面的查询请求以及回调结果的流程接口
 */
public interface UserBasicInfoViewImpl extends BaseViewImpl<UserBasicInfoBean> {
    void deleteSuccess(UniversalBean universalBean);

    void deleteFailed(Throwable e);
}
