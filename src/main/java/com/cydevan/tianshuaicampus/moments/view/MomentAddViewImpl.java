/*
 * View contract for adding a moment, binding the base view interface to AddMomentBean results.
 */
package com.cydevan.tianshuaicampus.moments.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.moments.entity.AddMomentBean;

public interface MomentAddViewImpl extends BaseViewImpl<AddMomentBean> {

}
