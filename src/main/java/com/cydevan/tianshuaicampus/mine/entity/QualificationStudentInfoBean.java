/*
 * Holds the parsed student qualification reply: an int code and one nested record with name,
 * university, school id, entrance time and three card fields, all Strings exposed only through
 * getters. Gson sets the fields by key name, so a key the server leaves out gives a null field
 * rather than an error.
 */
package com.cydevan.tianshuaicampus.mine.entity;

/**
 * Gson model of the AuthenticationApi/actionStudentShow response.
 */
public class QualificationStudentInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String truename;
        private String universityName;
        private String schoolId;
        /**
         * Stored as raw text, so any date arithmetic needs the caller to parse it first.
         */
        private String entranceTime;
        private String studentCard;
        private String frontCard;
        private String backCard;

        public String getId() {
            return id;
        }

        public String getTruename() {
            return truename;
        }

        public String getUniversityName() {
            return universityName;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getEntranceTime() {
            return entranceTime;
        }

        public String getStudentCard() {
            return studentCard;
        }

        public String getFrontCard() {
            return frontCard;
        }

        public String getBackCard() {
            return backCard;
        }
    }
}
