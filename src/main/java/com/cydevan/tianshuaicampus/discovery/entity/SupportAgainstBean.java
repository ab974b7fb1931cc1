/*
 * Holds the reply to a fabulous request: a code plus data.result, a list whose entries carry only
 * a nickname.
 */
package com.cydevan.tianshuaicampus.discovery.entity;

import java.util.List;

/**
 * Gson model of the DiscoveryApi/actionDiscoveryFabulous response.
 */
public class SupportAgainstBean {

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
         * Null when result is missing. Keys other than nickname in its entries are dropped during
         * parsing.
         */
        private List<ResultBean> result;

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
