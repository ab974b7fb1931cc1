/*
 * Maps the registration save reply into a code and one data object for the account, with the same
 * string fields as the login reply's data except that the school name key is schoolName. Gson
 * fills the private fields by matching their names to JSON keys, and there are no setters, so
 * values stay as parsed.
 */
package com.cydevan.tianshuaicampus.login.entity;

/**
 * Gson model of the RegisterApi/actionRegisterSave response.
 */
public class SignUpBean {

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
        private String tinsineNumber;
        private String schoolId;
        /**
         * The key is schoolName here but school in LoginBean; renaming this field to match would
         * stop Gson from filling it from this reply.
         */
        private String schoolName;
        private String telephone;
        private String verificationCode;
        private String password;
        private String nickname;
        private String sex;
        private String avatar;
        private String signature;
        private String isStatus;
        private String ctime;
        private String imToken;

        public String getId() {
            return id;
        }

        public String getTinsineNumber() {
            return tinsineNumber;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getVerificationCode() {
            return verificationCode;
        }

        public String getPassword() {
            return password;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSignature() {
            return signature;
        }

        public String getIsStatus() {
            return isStatus;
        }

        public String getCtime() {
            return ctime;
        }

        public String getImToken() {
            return imToken;
        }
    }
}
