package com.cydevan.tianshuaicampus.im.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.entity.MyFriendListBean;
import com.cydevan.tianshuaicampus.entity.UniversalBean;

public interface CreateGroupViewImpl extends BaseViewImpl<MyFriendListBean> {
    void createGroupSuccess(UniversalBean universalBean);
}
