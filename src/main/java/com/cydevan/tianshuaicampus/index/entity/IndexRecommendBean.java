/*
 * Holds a mixed recommendation feed: a code, a message, and a list of wrapped entries. In each
 * entry the int typeId picks the style, and the inner data holds the fields for that style. The
 * inner DataBean is one shared type for every style, so fields that a style does not use stay
 * null. Unlike the other responses in this document, data is a list at the top level, with no
 * result wrapper.
 */
package com.cydevan.tianshuaicampus.index.entity;

import java.util.List;

/**
 * 推荐页：data 为混排的条目，typeId 决定条目样式。
 */
public class IndexRecommendBean {

    private int code;
    private String message;
    private List<DataBeanX> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * An int here, while the inner DataBean has its own String typeId; the two are separate
         * fields and both can be filled.
         */
        private int typeId;
        private DataBean data;

        public int getTypeId() {
            return typeId;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private String id;
            private String labelId;
            private String typeId;
            private String title;
            private String cover;
            private String avatar;
            private String nickname;
            private String location;
            private String eventStartTime;
            private String category;
            private String price;
            /**
             * Each item is an image URL plus isType and typeLink, two strings whose meanings are
             * not set in this class; null when the entry carries no result list.
             */
            private List<ResultBean> result;

            public String getId() {
                return id;
            }

            public String getLabelId() {
                return labelId;
            }

            public String getTypeId() {
                return typeId;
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

            public List<ResultBean> getResult() {
                return result;
            }

            public static class ResultBean {

                private String imgurl;
                private String isType;
                private String typeLink;

                public String getImgurl() {
                    return imgurl;
                }

                public String getIsType() {
                    return isType;
                }

                public String getTypeLink() {
                    return typeLink;
                }
            }
        }
    }
}
