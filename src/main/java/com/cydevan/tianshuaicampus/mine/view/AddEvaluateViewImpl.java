/*
 * Adds no methods and only binds the base view contract to UniversalBean results.
 */
package com.cydevan.tianshuaicampus.mine.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.entity.UniversalBean;

public interface AddEvaluateViewImpl extends BaseViewImpl<UniversalBean> {
}
