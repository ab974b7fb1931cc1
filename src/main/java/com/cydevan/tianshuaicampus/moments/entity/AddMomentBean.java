package com.cydevan.tianshuaicampus.moments.entity;

/**
 * Gson model of the CampusApi/actionCampusAdd response.
 */
public class AddMomentBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
