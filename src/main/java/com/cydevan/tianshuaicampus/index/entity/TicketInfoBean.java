/*
 * Maps the ticket info reply into a code and one data object, not a list, which holds the id,
 * title, price, total and limit counts, the user's purchase count and a list of ticket options
 * with id and title. Gson fills fields by name, so each key must match.
 */
package com.cydevan.tianshuaicampus.index.entity;

import java.util.List;

/**
 * Gson model of the EventApi/actionTicketInfo response.
 */
public class TicketInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String price;
        private String totalCount;
        private String limitCount;
        /**
         * Unlike the other counts this one is an int, so Gson parses it to a number and a missing
         * key gives 0; totalCount and limitCount stay strings and need parsing before they can be
         * compared with it.
         */
        private int userPurchaseCount;
        private List<TicketListBean> ticketList;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public String getLimitCount() {
            return limitCount;
        }

        public int getUserPurchaseCount() {
            return userPurchaseCount;
        }

        public List<TicketListBean> getTicketList() {
            return ticketList;
        }

        public static class TicketListBean {

            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
