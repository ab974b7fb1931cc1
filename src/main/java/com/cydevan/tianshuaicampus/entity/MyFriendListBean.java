/*
 * Holds a friend list parsed from JSON as data.result, each entry with user id, nickname, avatar
 * and signature as read-only Strings.
 */
package com.cydevan.tianshuaicampus.entity;

import java.util.List;

/**
 * Gson model of the MessageApi/actionMailList response.
 */
public class MyFriendListBean {

    /**
     * Unlike the other response types here, there is no code field. A code key in the JSON is
     * ignored, and success cannot be checked on this object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private String userId;
            private String nickname;
            private String avatar;
            private String signature;

            public String getUserId() {
                return userId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getSignature() {
                return signature;
            }
        }
    }
}
