package com.cydevan.tianshuaicampus.mine.entity;

/**
 *  意见反馈的网络数据bean
 */
public class OpinionFeedbackBean {
}
