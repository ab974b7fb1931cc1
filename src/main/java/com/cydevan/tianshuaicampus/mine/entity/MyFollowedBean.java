/*
 * Maps a follow list reply into a data wrapper whose result list holds users with a user id,
 * follow id, nickname, avatar, signature and status string. Unlike most models here it has no code
 * field, so Gson does not keep any status code in the reply.
 */
package com.cydevan.tianshuaicampus.mine.entity;

import java.util.List;

/**
 * 关注/粉丝列表。
 */
public class MyFollowedBean {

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
            /**
             * Each row carries both a user id and a follow id as separate keys.
             */
            private String followId;
            private String nickname;
            private String avatar;
            private String signature;
            private String status;

            public String getUserId() {
                return userId;
            }

            public String getFollowId() {
                return followId;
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

            public String getStatus() {
                return status;
            }
        }
    }
}
