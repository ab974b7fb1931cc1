package com.cydevan.tianshuaicampus.entity;

/**
 * Gson model of the server response.
 */
public class FreshNewsCollectionBean {
}
