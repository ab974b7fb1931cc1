/*
 * View contract for a report action whose result arrives as a generic UniversalBean.
 */
package com.cydevan.tianshuaicampus.moments.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.entity.UniversalBean;

public interface PeportViewImpl extends BaseViewImpl<UniversalBean> {
}
