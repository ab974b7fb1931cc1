package com.cydevan.tianshuaicampus.index.entity;

/**
 * Gson model of the server response.
 */
public class TicketInfoBean {
}
