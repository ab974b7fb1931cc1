package com.cydevan.tianshuaicampus.discovery.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.discovery.entity.DiscoveryInfoBean;

/**
 * 发现列表（全部/本校/关注）的视图接口
 */
public interface DiscoveryAllViewImpl extends BaseViewImpl<DiscoveryInfoBean> {
    /**
     * currentPage is the page the request asked for, handed back with its result.
     */
    void onRequestSuccess(DiscoveryInfoBean discoveryInfoBean, int currentPage);
}
