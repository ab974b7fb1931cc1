package com.cydevan.tianshuaicampus.index.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.index.entity.IndexFragmentBean;

/**
 * 首页碎片View层接口类
 */
public interface IndexViewImpl extends BaseViewImpl<IndexFragmentBean> {
}
