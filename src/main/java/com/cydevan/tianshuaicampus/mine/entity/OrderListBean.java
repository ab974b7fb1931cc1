/*
 * Maps the event order list reply into a code, a message string and a data wrapper whose result
 * list has one order per row, with event ids, title, cover, organizer, avatar, start time,
 * location, unit price, count and status. It is the only model here that keeps the reply's message
 * beside the code.
 */
package com.cydevan.tianshuaicampus.mine.entity;

import java.util.List;

/**
 * Gson model of the EventOrderApi/actionEventOrderList response.
 */
public class OrderListBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private String id;
            private String eventUid;
            private String eventTitle;
            private String eventCover;
            private String eventOrganizer;
            private String userAvatar;
            private String startTime;
            private String location;
            /**
             * Unit price and count are strings, so a total needs both parsed: 12.5 and 2 give
             * 25.0, while blank or malformed text throws NumberFormatException from the standard
             * parsers.
             */
            private String unitPrice;
            private String count;
            private String isStatus;
            /**
             * Declared last but bound by name like the rest; eventId and id are separate keys in
             * each row.
             */
            private String eventId;

            public String getEventId() {
                return eventId;
            }

            public String getId() {
                return id;
            }

            public String getEventUid() {
                return eventUid;
            }

            public String getEventTitle() {
                return eventTitle;
            }

            public String getEventCover() {
                return eventCover;
            }

            public String getEventOrganizer() {
                return eventOrganizer;
            }

            public String getUserAvatar() {
                return userAvatar;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getLocation() {
                return location;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public String getCount() {
                return count;
            }

            public String getIsStatus() {
                return isStatus;
            }
        }
    }
}
