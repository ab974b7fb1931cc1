/*
 * Mirrors a label response with two lists: labels the user has already chosen and labels on offer.
 * The two inner types have identical fields but are separate classes, so moving an item from one
 * list to the other means building a new object of the other type. Only InterestBean has setters,
 * so only its instances can be built or changed locally.
 */
package com.cydevan.tianshuaicampus.index.entity;

import java.util.List;

/**
 * 首页标签：用户已选的 userInterest 与可选的 interest。
 */
public class LabelInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<UserInterestBean> userInterest;
        private List<InterestBean> interest;

        public List<UserInterestBean> getUserInterest() {
            return userInterest;
        }

        public List<InterestBean> getInterest() {
            return interest;
        }

        public static class UserInterestBean {

            private String id;
            private String title;
            /**
             * isHot is a String flag, not a boolean, so compare its text.
             */
            private String isHot;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getIsHot() {
                return isHot;
            }
        }

        /**
         * Has setters, unlike UserInterestBean, so instances can be created and edited in code as
         * well as parsed.
         */
        public static class InterestBean {

            private String id;
            private String title;
            private String isHot;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIsHot() {
                return isHot;
            }

            public void setIsHot(String isHot) {
                this.isHot = isHot;
            }
        }
    }
}
