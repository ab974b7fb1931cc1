/*
 * Sits between an event-details view and an EventDetailsModel. The view calls the five request
 * methods; each one calls hideProgress on the view and hands its arguments unchanged to the model.
 * The model answers by calling back into this object through the listener interfaces it
 * implements. Every callback, success or error, first calls hideProgress and then passes the bean
 * or throwable to one matching view method. The presenter keeps no state beyond the view and model
 * references, so requests can be issued in any order and answers reach the view in whatever order
 * the model delivers them.
 */
package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.entity.FreshNewsCollectionBean;
import com.cydevan.tianshuaicampus.index.entity.EventDetailsBean;
import com.cydevan.tianshuaicampus.index.entity.TicketInfoBean;
import com.cydevan.tianshuaicampus.index.model.EventDetailsModel;
import com.cydevan.tianshuaicampus.index.view.EventDetailsViewImpl;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;

public class EventDetailsPresenter implements EventDetailsPresenterImpl, EventDetailsModel.GetEventInfo,
        EventDetailsModel.FollowListener, EventDetailsModel.CollectionListener, EventDetailsModel.SupportListener,
        EventDetailsModel.GetTicketListener {
    /**
     * Set once in the constructor; every callback writes its result to this view.
     */
    private EventDetailsViewImpl mEventDetailsView;
    private EventDetailsModel mEventDetailsModel;

    public EventDetailsPresenter(EventDetailsViewImpl eventDetailsView) {
        mEventDetailsView = eventDetailsView;
        // The presenter itself is passed for all five listener slots, so whichever listener the
        // model calls for a given result lands in a method of this class.
        mEventDetailsModel = new EventDetailsModel(this, this, this, this, this);
    }

    @Override
    public void onSuccess(EventDetailsBean eventDetailsBean) {
        mEventDetailsView.hideProgress();
        mEventDetailsView.onRequestSuccess(eventDetailsBean);
    }

    @Override
    public void onError(Throwable throwable) {
        mEventDetailsView.hideProgress();
        mEventDetailsView.onRequestFailed(throwable);
    }

    @Override
    public void getEventDetails(String userId, int page, int pageSize, String eventId) {
        // hideProgress runs here as well as in the callbacks, so it is called both when a request
        // starts and when its answer arrives.
        mEventDetailsView.hideProgress();
        mEventDetailsModel.getEventDetails(userId, page, pageSize, eventId);
    }

    @Override
    public void getTicketInfo(String ticketId, String eventId, String userId) {
        mEventDetailsView.hideProgress();
        mEventDetailsModel.getTicketInfo(ticketId, eventId, userId);
    }

    @Override
    public void setSupport(String userId, String eventId) {
        mEventDetailsView.hideProgress();
        mEventDetailsModel.setSupport(userId, eventId);
    }

    @Override
    public void setCollection(String userId, String type, String eventId) {
        mEventDetailsView.hideProgress();
        mEventDetailsModel.setCollection(userId, type, eventId);
    }

    @Override
    public void setFollow(String userId, String eventUserId) {
        mEventDetailsView.hideProgress();
        mEventDetailsModel.setFollow(userId, eventUserId);
    }

    @Override
    public void onFollowSuccess(FollowedBean bean) {
        mEventDetailsView.hideProgress();
        mEventDetailsView.setFollowSuccess(bean);
    }

    @Override
    public void onFollowLError(Throwable throwable) {
        mEventDetailsView.hideProgress();
        mEventDetailsView.setFollowError(throwable);
    }

    @Override
    public void onSuccess(FreshNewsCollectionBean bean) {
        mEventDetailsView.hideProgress();
        mEventDetailsView.setCollectionSuccess(bean);
    }

    @Override
    public void onCollectionError(Throwable throwable) {
        mEventDetailsView.hideProgress();
        mEventDetailsView.setCollectionError(throwable);
    }

    @Override
    public void onSupportSuccess(FreshNewsCollectionBean bean) {
        mEventDetailsView.hideProgress();
        mEventDetailsView.setSupportSuccess(bean);
    }

    @Override
    public void onSupportError(Throwable throwable) {
        mEventDetailsView.hideProgress();
        mEventDetailsView.setSupportError(throwable);
    }

    /**
     * Ticket info for the ticket requested in getTicketInfo.
     */
    @Override
    public void onTicketSuccess(TicketInfoBean bean) {
        mEventDetailsView.hideProgress();
        mEventDetailsView.getTicketSuccess(bean);
    }

    @Override
    public void onTicketError(Throwable throwable) {
        mEventDetailsView.hideProgress();
        mEventDetailsView.getTicketError(throwable);
    }
}
