/*
 * One shape shared by four list responses: a code, a data wrapper and a list of event-like cards.
 * Each card has an id, title, cover, poster avatar and name, place, start time, category and
 * price. Because one class parses several endpoints, a field that an endpoint omits is simply
 * null, so a reader should not assume every card fills every field. There are no setters.
 */
package com.cydevan.tianshuaicampus.index.entity;

import java.util.List;

/**
 * Gson model of the IndexApi/actionLookMore, IndexApi/actionThisSchoolList,
 * IndexApi/actionInterestList, IndexApi/actionNearbyList response.
 */
public class IndexCommonBean {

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
            private String avatar;
            private String nickname;
            private String location;
            private String eventStartTime;
            private String category;
            /**
             * The price arrives as text; parse it before any arithmetic and allow for null.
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

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getLocation() {
                return location;
            }

            public String getEventStartTime() {
                return eventStartTime;
            }

            public String getCategory() {
                return category;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
