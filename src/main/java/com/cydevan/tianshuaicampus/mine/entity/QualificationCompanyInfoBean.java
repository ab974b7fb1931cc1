/*
 * Holds the parsed enterprise qualification reply: an int code plus one nested record of seven
 * String fields (id, enterprise name and code, contacts, telephone, email, license), read only
 * through getters. Under Gson's default mapping the field names are the JSON keys, so an absent or
 * misspelled key leaves its field null, and data is null when the reply has no data object.
 */
package com.cydevan.tianshuaicampus.mine.entity;

/**
 * Gson model of the AuthenticationApi/actionEnterpriseShow response.
 */
public class QualificationCompanyInfoBean {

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
        private String enterpriseName;
        private String enterpriseCode;
        private String contacts;
        private String telephone;
        private String email;
        private String license;

        public String getId() {
            return id;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getEnterpriseCode() {
            return enterpriseCode;
        }

        public String getContacts() {
            return contacts;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getEmail() {
            return email;
        }

        public String getLicense() {
            return license;
        }
    }
}
