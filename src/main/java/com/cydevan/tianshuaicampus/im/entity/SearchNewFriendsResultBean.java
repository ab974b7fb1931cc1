/*
 * Mirrors the user-search response as a code, a data wrapper and a list of found users that carry
 * display fields only. There are no setters, so the private fields can only be filled by
 * reflection. Any field left unset stays null, or 0 for code.
 */
package com.cydevan.tianshuaicampus.im.entity;

import java.util.List;

/**
 * Gson model of the MessageApi/actionSearchUserList response.
 */
public class SearchNewFriendsResultBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the response carries no result entry, so a reader must handle null as well as
         * an empty list.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private String nickname;
            private String avatar;
            private String tinsineNumber;
            private String universityName;
            private String signature;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTinsineNumber() {
                return tinsineNumber;
            }

            public String getUniversityName() {
                return universityName;
            }

            public String getSignature() {
                return signature;
            }
        }
    }
}
