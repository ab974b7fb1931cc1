package com.cydevan.tianshuaicampus.mine.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.mine.entity.QualificationStatusBean;

/**
 * 个人认证
 */
public interface QualificationViewImpl extends BaseViewImpl<QualificationStatusBean> {
}
