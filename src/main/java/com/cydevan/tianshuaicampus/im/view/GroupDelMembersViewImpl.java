package com.cydevan.tianshuaicampus.im.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.entity.UniversalBean;

public interface GroupDelMembersViewImpl extends BaseViewImpl<UniversalBean> {

}
