/*
 * View contract for the event details screen, typed to EventDetailsBean. It adds a separate
 * success and error callback pair for each of four actions: collecting, supporting, fetching
 * ticket info and following. The outcome of each request therefore reaches the view on its own
 * path.
 */
package com.cydevan.tianshuaicampus.index.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.entity.FreshNewsCollectionBean;
import com.cydevan.tianshuaicampus.index.entity.EventDetailsBean;
import com.cydevan.tianshuaicampus.index.entity.TicketInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;

public interface EventDetailsViewImpl extends BaseViewImpl<EventDetailsBean> {
    void setCollectionSuccess(FreshNewsCollectionBean freshNewsCollectionBean);
    void setCollectionError(Throwable throwable);
    void setSupportSuccess(FreshNewsCollectionBean freshNewsCollectionBean);
    void setSupportError(Throwable throwable);
    void getTicketSuccess(TicketInfoBean ticketInfoBean);
    void getTicketError(Throwable throwable);
    void setFollowSuccess(FollowedBean followedBean);
    void setFollowError(Throwable e);
}
