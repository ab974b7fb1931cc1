/*
 * Holds a submit result: a code, a message string, and the new order id inside data, which stays
 * null when the response carries no data.
 */
package com.cydevan.tianshuaicampus.index.entity;

/**
 * Gson model of the EventOrderApi/actionEventOrderAdd response.
 */
public class OrderSubmitBean {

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

        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
