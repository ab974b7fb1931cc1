/*
 * Mirrors a response that returns one event summary next to a list of other event cards. eventInfo
 * carries the title, time, place, ticket and count for a single event. result lists entries with
 * an id, title, cover, start time, place and price. There are no setters, every value below code
 * is a String, and unset fields stay null.
 */
package com.cydevan.tianshuaicampus.index.entity;

import java.util.List;

/**
 * Gson model of the EventOrderApi/actionOutOfTicket response.
 */
public class OrderResultBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private EventInfoBean eventInfo;
        /**
         * Can be null or empty whatever eventInfo holds.
         */
        private List<ResultBean> result;

        public EventInfoBean getEventInfo() {
            return eventInfo;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public static class EventInfoBean {

            private String eventTitle;
            private String startTime;
            private String location;
            private String ticket;
            /**
             * ticket and count are numbers held as text; parse them before use.
             */
            private String count;

            public String getEventTitle() {
                return eventTitle;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getLocation() {
                return location;
            }

            public String getTicket() {
                return ticket;
            }

            public String getCount() {
                return count;
            }
        }

        /**
         * Has the same card fields as the other list beans but is a separate class, so its
         * instances cannot be used in place of theirs.
         */
        public static class ResultBean {

            private String id;
            private String title;
            private String cover;
            private String eventStartTime;
            private String location;
            private String price;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getEventStartTime() {
                return eventStartTime;
            }

            public String getLocation() {
                return location;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
