/*
 * Holds one page of the post feed: an int code and data.result, a list of posts, each with author,
 * title, time, distance, like and follow flags, an isLong flag, and lists of images, liking users
 * and comments. Gson fills the fields by JSON key name and builds lists as ArrayList, or leaves
 * them null when their key is absent. The flags and comment fields have setters, so a post can be
 * changed in place after parsing.
 */
package com.cydevan.tianshuaicampus.moments.entity;

import java.util.List;

/**
 * Gson model of the CampusApi/actiobCampusList response.
 */
public class MomentInfoBean {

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
         * Null when data has no result key and empty for an empty array, so callers must guard
         * against both.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private String id;
            private String userId;
            private String nickname;
            private String avatar;
            private String universityName;
            private String title;
            private String ctime;
            /**
             * Unlike the detail and theme models, this entry has a distance field, kept as raw
             * text and never parsed here.
             */
            private String distance;
            private String isFabulous;
            /**
             * A String like isFabulous, so comparisons must use equals; setIsFollow overwrites it
             * in place.
             */
            private String isFollow;
            /**
             * A primitive, so it reads false when the JSON has no isLong key; Gson matches the
             * field name, not the isLong() getter.
             */
            private boolean isLong;
            private List<ImgUrlBean> imgurl;
            private List<FabulousListBean> fabulousList;
            private List<CommentUserListBean> commentUserList;

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUniversityName() {
                return universityName;
            }

            public String getTitle() {
                return title;
            }

            public String getCtime() {
                return ctime;
            }

            public String getDistance() {
                return distance;
            }

            public String getIsFabulous() {
                return isFabulous;
            }

            /**
             * Changes only this parsed object, and every list holding this same ResultBean sees
             * the new value.
             */
            public void setIsFabulous(String isFabulous) {
                this.isFabulous = isFabulous;
            }

            public String getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(String isFollow) {
                this.isFollow = isFollow;
            }

            public boolean isLong() {
                return isLong;
            }

            /**
             * Named setLong to match the boolean getter isLong(); it writes the isLong field
             * directly.
             */
            public void setLong(boolean isLong) {
                this.isLong = isLong;
            }

            /**
             * Returns the list held by this object, which is null when the key was absent.
             */
            public List<ImgUrlBean> getImgurl() {
                return imgurl;
            }

            public List<FabulousListBean> getFabulousList() {
                return fabulousList;
            }

            public List<CommentUserListBean> getCommentUserList() {
                return commentUserList;
            }

            /**
             * One image entry, with getters only.
             */
            public static class ImgUrlBean {

                private String thumbImg;
                private String img;
                /**
                 * Dimensions stay as text; a caller needing numbers parses them and must handle
                 * null or non-numeric values.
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

            /**
             * One liking user's nickname, which can be set after parsing.
             */
            public static class FabulousListBean {

                private String nickname;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
            }

            /**
             * One comment in the feed; unlike the detail model it has no nested replies, time or
             * university, and it reads the sender picture from the avatar key.
             */
            public static class CommentUserListBean {

                private String id;
                private String fromUid;
                private String fromUname;
                private String avatar;
                /**
                 * toUid, toUname and toAvatar name the addressee and stay null when the JSON
                 * leaves those keys out.
                 */
                private String toUid;
                private String toUname;
                private String toAvatar;
                private String contents;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getFromUid() {
                    return fromUid;
                }

                public void setFromUid(String fromUid) {
                    this.fromUid = fromUid;
                }

                public String getFromUname() {
                    return fromUname;
                }

                public void setFromUname(String fromUname) {
                    this.fromUname = fromUname;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getToUid() {
                    return toUid;
                }

                public void setToUid(String toUid) {
                    this.toUid = toUid;
                }

                public String getToUname() {
                    return toUname;
                }

                public void setToUname(String toUname) {
                    this.toUname = toUname;
                }

                public void setToAvatar(String toAvatar) {
                    this.toAvatar = toAvatar;
                }

                public String getContents() {
                    return contents;
                }

                public void setContents(String contents) {
                    this.contents = contents;
                }
            }
        }
    }
}
