package com.cydevan.tianshuaicampus.login.entity;

/**
 * Gson model of the server response.
 */
public class RequestVerificationCodeBean {
}
