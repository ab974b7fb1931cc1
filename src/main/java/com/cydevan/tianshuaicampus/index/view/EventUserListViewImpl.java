/*
 * View contract for the event user list, typed to EventUserListBean results.
 */
package com.cydevan.tianshuaicampus.index.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.index.entity.EventUserListBean;

public interface EventUserListViewImpl extends BaseViewImpl<EventUserListBean> {
}
