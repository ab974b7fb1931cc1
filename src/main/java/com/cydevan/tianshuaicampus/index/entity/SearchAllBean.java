/*
 * Mirrors a mixed search response in which every result row uses one flat class, with fields for a
 * user, a topic and an event side by side. typeId tells which group of fields a row fills, and
 * fields from the other groups stay null. isFollow is the only field with a setter, so a follow
 * toggle can be written back into the row without reloading.
 */
package com.cydevan.tianshuaicampus.index.entity;

import java.util.List;

/**
 * Gson model of the IndexApi/actionSearchList response.
 */
public class SearchAllBean {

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
            /**
             * A String, so compare it with equals; its values are not fixed in this class.
             */
            private String typeId;
            private String nickname;
            private String avatar;
            private String signature;
            /**
             * fansNum and themeNum are counts held as text; parse them before arithmetic, e.g. "9"
             * + 1 as text gives "91", not 10.
             */
            private String fansNum;
            private String isFollow;
            private String title;
            private String imgurl;
            private String introduce;
            private String themeNum;
            private String cover;
            private String location;
            private String price;
            /**
             * A raw time string with no format fixed here.
             */
            private String ctime;

            public String getId() {
                return id;
            }

            public String getTypeId() {
                return typeId;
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

            public String getFansNum() {
                return fansNum;
            }

            public String getIsFollow() {
                return isFollow;
            }

            /**
             * Changes only this local object; nothing here sends the change anywhere.
             */
            public void setIsFollow(String isFollow) {
                this.isFollow = isFollow;
            }

            public String getTitle() {
                return title;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getThemeNum() {
                return themeNum;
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

            public String getCtime() {
                return ctime;
            }
        }
    }
}
