/*
 * Mirrors an order-detail response: a code and one order record. The record combines event
 * details, ticket counts, order and buyer data, a qrcode string and a total price. Only the inner
 * DataBean is Serializable, so the record can be passed between screens as an Intent extra without
 * the outer wrapper. There are no setters, and every field in the record is a String.
 */
package com.cydevan.tianshuaicampus.index.entity;

import java.io.Serializable;

/**
 * Gson model of the EventOrderApi/actionEventOrderDetails response.
 */
public class OrderQRCodeInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String eventId;
        private String eventTitle;
        private String eventCover;
        private String eventType;
        private String eventOrganizer;
        private String eventTel;
        private String location;
        private String startTime;
        /**
         * A status held as text, with no fixed set of values here; compare it as a string.
         */
        private String isStatus;
        /**
         * Holds whatever string the response gives; nothing in this class renders or reads it.
         */
        private String qrcode;
        /**
         * count, ticket, ticketNumber and totalPrice are text; parse them before arithmetic, e.g.
         * a "15" total over "2" tickets gives 7.5 each only after parsing.
         */
        private String count;
        private String ticket;
        private String ticketNumber;
        private String orderNumber;
        private String userName;
        private String userTel;
        /**
         * Like startTime, a raw time string with no format fixed here.
         */
        private String ctime;
        private String totalPrice;

        public String getEventId() {
            return eventId;
        }

        public String getEventTitle() {
            return eventTitle;
        }

        public String getEventCover() {
            return eventCover;
        }

        public String getEventType() {
            return eventType;
        }

        public String getEventOrganizer() {
            return eventOrganizer;
        }

        public String getEventTel() {
            return eventTel;
        }

        public String getLocation() {
            return location;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getIsStatus() {
            return isStatus;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getCount() {
            return count;
        }

        public String getTicket() {
            return ticket;
        }

        public String getTicketNumber() {
            return ticketNumber;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserTel() {
            return userTel;
        }

        public String getCtime() {
            return ctime;
        }

        public String getTotalPrice() {
            return totalPrice;
        }
    }
}
