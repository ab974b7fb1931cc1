/*
 * Maps the interest list reply into a code, a data wrapper and a result list in which each
 * interest has an id, a title and an image address. Each entry also has a selected flag with a
 * setter, so the list can hold selection state after parsing.
 */
package com.cydevan.tianshuaicampus.login.entity;

import java.util.List;

/**
 * Gson model of the InterestApi/actionInterestList response.
 */
public class InterestBean {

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
            private String imgurl;
            /**
             * Gson leaves this false when the reply has no such key, until code sets it.
             */
            private boolean selected;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImgurl() {
                return imgurl;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
