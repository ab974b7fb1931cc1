package com.cydevan.tianshuaicampus.discovery.entity;

/**
 * Gson model of the server response.
 */
public class FreshNewsCommentExpandBean {
}
