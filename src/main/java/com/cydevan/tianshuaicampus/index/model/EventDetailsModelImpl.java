/*
 * Declares the five event detail requests. Every method returns void, so an implementation reports
 * results by callback, as EventDetailsModel does.
 */
package com.cydevan.tianshuaicampus.index.model;

public interface EventDetailsModelImpl {

    void getTicketInfo(String ticketId, String eventId, String userId);

    void setSupport(String userId, String eventId);

    void setCollection(String userId, String type, String eventId);

    void setFollow(String userId, String followId);

    void getEventDetails(String userId, int page, int pageSize, String eventId);
}
