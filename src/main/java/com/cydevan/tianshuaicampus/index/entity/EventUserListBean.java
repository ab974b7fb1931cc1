/*
 * Mirrors a sign-up list response: a code, a data wrapper and one entry per applicant, with two
 * ids, a name, an avatar and a school. No setters exist, so the fields come from reflection and
 * stay null when unset.
 */
package com.cydevan.tianshuaicampus.index.entity;

import java.util.List;

/**
 * Gson model of the EventOrderApi/actionApplyList response.
 */
public class EventUserListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            /**
             * id and userId are two separate fields, and nothing in this class links one to the
             * other.
             */
            private String id;
            private String userId;
            private String nickname;
            private String avatar;
            private String school;

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getSchool() {
                return school;
            }
        }
    }
}
