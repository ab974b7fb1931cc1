package com.cydevan.tianshuaicampus.moments.entity;

/**
 * Gson model of the server response.
 */
public class MomentCommentBean {
}
