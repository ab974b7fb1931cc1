/*
 * Mirrors a hot-city response as a code and a list of entries that each carry only a name string.
 * There are no setters, and unset fields stay null.
 */
package com.cydevan.tianshuaicampus.index.entity;

import java.util.List;

/**
 * Gson model of the IndexApi/actionHotCity response.
 */
public class HotCityBean {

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
             * Only the display name is given, with no id or code for the city.
             */
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
