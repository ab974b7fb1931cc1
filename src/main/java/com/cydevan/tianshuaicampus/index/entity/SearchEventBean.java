/*
 * Maps the event search reply into nested holders: the top level carries the status code and a
 * data wrapper, and the wrapper's result list holds one entry per matching event with id, title,
 * cover, location and price as strings. Gson fills the private fields by name, so each field name
 * must match its JSON key.
 */
package com.cydevan.tianshuaicampus.index.entity;

import java.util.List;

/**
 * Gson model of the IndexApi/actionEventSearchList response.
 */
public class SearchEventBean {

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

            private String id;
            private String title;
            private String cover;
            private String location;
            /**
             * Price is kept as the raw string from the reply, so any arithmetic on it needs
             * parsing first.
             */
            private String price;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getLocation() {
                return location;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
