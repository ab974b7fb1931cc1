package com.cydevan.tianshuaicampus.discovery.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.discovery.entity.FreshNewsBean;
import com.cydevan.tianshuaicampus.entity.UniversalBean;

/**
 * 发布新鲜事的视图接口: onRequestSuccess carries the publish result, the two methods below the
 * details of a post being edited.
 */
public interface DiscoveryAddViewImpl extends BaseViewImpl<UniversalBean> {

    void getDiscoveryInfoSuccess(FreshNewsBean result);

    void getDiscoveryInfoError(Throwable throwable);
}
