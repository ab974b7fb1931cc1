package com.cydevan.tianshuaicampus.mine.entity;

/**
 * Gson model of the server response.
 */
public class QualificationStudentInfoBean {
}
