package com.cydevan.tianshuaicampus.im.view;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.entity.NewFriendRequestDetailBean;

public interface NewFriendRequestDetailViewImpl {
    void getRequestDetailSuccess(NewFriendRequestDetailBean newFriendRequestDetailBean);

    void getRequestDetailFailed(Throwable e);

    void actionRequestSuccess(UniversalBean universalBean, int flag);

    void actionRequestFailed(Throwable e);
}
