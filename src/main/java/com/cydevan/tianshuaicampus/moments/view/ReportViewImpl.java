/*
 * View contract for submitting a report, typing the base view interface to UniversalBean.
 */
package com.cydevan.tianshuaicampus.moments.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.entity.UniversalBean;

public interface ReportViewImpl extends BaseViewImpl<UniversalBean> {
}
