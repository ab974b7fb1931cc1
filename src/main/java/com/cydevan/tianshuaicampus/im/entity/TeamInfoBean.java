package com.cydevan.tianshuaicampus.im.entity;

/**
 * Gson model of the server response.
 */
public class TeamInfoBean {

    public static class DataBean {

        public static class GroupMembersBean {
        }
    }
}
