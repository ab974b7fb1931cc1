package com.cydevan.tianshuaicampus.index.model;

/**
 * Results arrive asynchronously through listeners supplied to the implementation, never through
 * return values.
 */
public interface EventDetailsModelImpl {

    void getTicketInfo(String tid, String eid, String userId);

    void setSupport(String userId, String eventId);

    void setCollection(String uid, String type, String topicId);

    void setFollow(String userId, String followId);

    void getEventDetails(String userId, int pageNum, int sizePerPage, String infoId);
}
