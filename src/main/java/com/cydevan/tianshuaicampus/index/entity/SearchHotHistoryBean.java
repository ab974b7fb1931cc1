/*
 * Holds the search page's opening data: under the code and data wrapper sits a single result
 * object, not a list, which carries two lists of hot titles and history entries. Gson binds fields
 * by name, so the nesting here must mirror the reply's JSON exactly or whole levels stay null.
 */
package com.cydevan.tianshuaicampus.index.entity;

import java.util.List;

/**
 * Gson model of the IndexApi/actionSearch response.
 */
public class SearchHotHistoryBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {

            private List<HotListBean> hotList;
            /**
             * History entries carry an id besides the title, unlike hot entries, which have only
             * text.
             */
            private List<HistoryListBean> historyList;

            public List<HotListBean> getHotList() {
                return hotList;
            }

            public List<HistoryListBean> getHistoryList() {
                return historyList;
            }

            public static class HotListBean {

                private String title;

                public String getTitle() {
                    return title;
                }
            }

            public static class HistoryListBean {

                private String id;
                private String title;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
