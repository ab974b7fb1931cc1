/*
 * Mirrors an event-detail response: a code and one event record. The record holds the organiser's
 * profile, the event text and schedule, counters, the viewer's follow, collect and like flags, a
 * list of sign-up users and a list of reviews. Reviews nest further into image entries, each with
 * a thumbnail, a full image and a size. Every value below code is a String, numbers and flags
 * included. There are no setters, so the fields are filled only by reflection, and unset ones stay
 * null.
 */
package com.cydevan.tianshuaicampus.index.entity;

import java.util.List;

/**
 * Gson model of the EventApi/actionEventDetails response.
 */
public class EventDetailsBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String userId;
        private String nickname;
        private String avatar;
        private String tinsineNum;
        private String title;
        private String cover;
        private String contents;
        private String location;
        /**
         * browseNumber and fabulousNumber are counts held as text; parse them before adding or
         * comparing, and expect null when they are unset.
         */
        private String browseNumber;
        private String fabulousNumber;
        /**
         * The three times are raw strings with no format fixed here; convert them before
         * comparing, since string order need not follow time order.
         */
        private String entryStartTime;
        private String entryEndTime;
        private String eventStartTime;
        /**
         * isFollow, isCollection and isFabulous are String flags about the current viewer; there
         * is no setter, so a local toggle cannot be written back into this object.
         */
        private String isFollow;
        private String isCollection;
        private String isFabulous;
        private List<UserListBean> userList;
        /**
         * Under name-based field mapping the response key must read evaluateListBeans exactly; any
         * other key leaves this list null.
         */
        private List<EvaluateListBean> evaluateListBeans;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTinsineNum() {
            return tinsineNum;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getContents() {
            return contents;
        }

        public String getLocation() {
            return location;
        }

        public String getBrowseNumber() {
            return browseNumber;
        }

        public String getFabulousNumber() {
            return fabulousNumber;
        }

        public String getEntryStartTime() {
            return entryStartTime;
        }

        public String getEntryEndTime() {
            return entryEndTime;
        }

        public String getEventStartTime() {
            return eventStartTime;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public String getIsFabulous() {
            return isFabulous;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public List<EvaluateListBean> getEvaluateListBeans() {
            return evaluateListBeans;
        }

        public static class UserListBean {

            private String nickname;
            private String avatar;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        public static class EvaluateListBean {

            private String nickname;
            private String avatar;
            /**
             * The field name starts with a capital C, so name-based mapping expects the key CTime
             * exactly.
             */
            private String CTime;
            private String evaluateContent;
            /**
             * Spelled lable, so the response key must be lable too for this list to fill.
             */
            private List<String> lable;
            /**
             * The key must be imgUrl with a capital U; a mismatch leaves the list null.
             */
            private List<ImgurlBean> imgUrl;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCTime() {
                return CTime;
            }

            public String getEvaluateContent() {
                return evaluateContent;
            }

            public List<String> getLable() {
                return lable;
            }

            public List<ImgurlBean> getImgUrl() {
                return imgUrl;
            }

            public static class ImgurlBean {

                private String thumbImg;
                private String img;
                /**
                 * height and width are text; parse both before computing a ratio, e.g. height
                 * "300" over width "600" gives 0.5 only after parsing.
                 */
                private String height;
                private String width;

                public String getThumbImg() {
                    return thumbImg;
                }

                public String getImg() {
                    return img;
                }

                public String getHeight() {
                    return height;
                }

                public String getWidth() {
                    return width;
                }
            }
        }
    }
}
