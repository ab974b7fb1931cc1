package com.cydevan.tianshuaicampus.im.entity;

/**
 * Gson model of the server response.
 */
public class MyContactsBean {
}
