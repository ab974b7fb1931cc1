package com.cydevan.tianshuaicampus.index.presenter;

/**
 * Requests of the event details screen. Results come back through the view, not as return values.
 */
public interface EventDetailsPresenterImpl {

    void getEventDetails(String userId, int page, int pageSize, String eventId);

    void getTicketInfo(String ticketId, String eventId, String userId);

    void setSupport(String userId, String eventId);

    void setFollow(String userId, String eventUserId);

    void setCollection(String userId, String type, String eventId);
}
