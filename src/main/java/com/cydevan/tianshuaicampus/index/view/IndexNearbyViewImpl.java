/*
 * View contract for the nearby index page, typed to IndexCommonBean results.
 */
package com.cydevan.tianshuaicampus.index.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.index.entity.IndexCommonBean;

public interface IndexNearbyViewImpl extends BaseViewImpl<IndexCommonBean> {
}
