/*
 * Wraps three per-kind status strings two levels deep, under data and then result, so a reader
 * goes through getData() and getResult(), and either is null when its JSON object is missing.
 */
package com.cydevan.tianshuaicampus.mine.entity;

/**
 * 三种认证的状态："0" 审核中，"1" 通过，"2" 未通过，"3" 未认证。
 */
public class QualificationStatusBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {

            /**
             * Kept as a String, so comparing it with the status codes needs equals rather than ==.
             */
            private String student;
            private String enterprise;
            private String community;

            public String getStudent() {
                return student;
            }

            public String getEnterprise() {
                return enterprise;
            }

            public String getCommunity() {
                return community;
            }
        }
    }
}
