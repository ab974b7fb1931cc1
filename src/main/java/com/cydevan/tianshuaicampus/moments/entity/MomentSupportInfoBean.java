/*
 * Nests the reply two levels deep; status is a String compared with equals, and result is null
 * rather than empty when its key is absent, so callers need a null check before iterating.
 */
package com.cydevan.tianshuaicampus.moments.entity;

import java.util.List;

/**
 * 点赞的返回：data.status 为新的点赞状态，result 为点赞用户。
 */
public class MomentSupportInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String status;
        private List<ResultBean> result;

        public String getStatus() {
            return status;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private String nickname;

            public String getNickname() {
                return nickname;
            }
        }
    }
}
