/*
 * Holds the parsed reply of the association qualification query: an int code and one nested record
 * with name, university, school id, association name, telephone and three card fields, all
 * Strings. Gson fills the private fields by matching JSON keys to field names, so renaming a field
 * leaves it null after parsing. The class offers getters only.
 */
package com.cydevan.tianshuaicampus.mine.entity;

/**
 * Gson model of the AuthenticationApi/actionCommunityShow response.
 */
public class QualificationAssnInfoBean {

    /**
     * Stays 0 when the reply has no code key, because Gson leaves absent primitives at their
     * default.
     */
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
        private String associationName;
        private String telephone;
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

        public String getAssociationName() {
            return associationName;
        }

        public String getTelephone() {
            return telephone;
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
