/*
 * Maps the user home page reply into a code and one data object with profile header fields, int
 * counts for follows, fans and submissions, and a list of dynamic entries. Each entry nests three
 * lists: images with thumbnail, full image and size strings, a fabulous list of nicknames, and
 * comment rows naming sender, receiver and text. Gson binds every level by field name, so the
 * nesting must match the reply's JSON.
 */
package com.cydevan.tianshuaicampus.mine.entity;

import java.util.List;

/**
 * 用户主页：资料头部加动态列表。
 */
public class HomePageInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String avatar;
        private String nickname;
        private String signature;
        /**
         * These three counts are ints, unlike the string counts in the list models, so Gson parses
         * them and a missing key gives 0.
         */
        private int followCount;
        private int fansCount;
        private int submissionCount;
        /**
         * Null when the key is absent, while an empty JSON array gives an empty list, so callers
         * should handle both cases.
         */
        private List<DynamicListBean> dynamicList;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSignature() {
            return signature;
        }

        public int getFollowCount() {
            return followCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public int getSubmissionCount() {
            return submissionCount;
        }

        public List<DynamicListBean> getDynamicList() {
            return dynamicList;
        }

        public static class DynamicListBean {

            private String id;
            private String avatar;
            private String nickname;
            /**
             * The creation time is kept as the raw string from the reply, so formatting it for
             * display needs parsing first.
             */
            private String ctime;
            private String title;
            private String universityName;
            private String isFabulous;
            /**
             * The field keeps the underscore because Gson maps it to the is_follow key by name;
             * renaming it to camel case would leave it null.
             */
            private String is_follow;
            /**
             * Named imgurl to match the JSON key, though it holds a list of image objects rather
             * than one address.
             */
            private List<ImgUrlBean> imgurl;
            private List<FabulousListBean> fabulousList;
            /**
             * Null when the reply lacks the key, like the other nested lists.
             */
            private List<CommentUserListBean> commentUserList;

            public String getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCtime() {
                return ctime;
            }

            public String getTitle() {
                return title;
            }

            public String getUniversityName() {
                return universityName;
            }

            public String getIsFabulous() {
                return isFabulous;
            }

            public String getIs_follow() {
                return is_follow;
            }

            public List<ImgUrlBean> getImgurl() {
                return imgurl;
            }

            public List<FabulousListBean> getFabulousList() {
                return fabulousList;
            }

            public List<CommentUserListBean> getCommentUserList() {
                return commentUserList;
            }

            public static class ImgUrlBean {

                private String thumbImg;
                private String img;
                /**
                 * Height and width are strings, so working out an aspect ratio needs both parsed,
                 * and a zero or blank width must be handled before dividing.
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
             * Each entry holds just a nickname, and its setter means entries can also be created
             * by code.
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
             * One comment row in an entry, with sender and receiver ids, names and avatars plus
             * the text; every field has a setter, so rows can be built by code as well as parsed.
             */
            public static class CommentUserListBean {

                private String id;
                private String fromUid;
                private String fromUname;
                private String fromAvatar;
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

                public void setFromAvatar(String fromAvatar) {
                    this.fromAvatar = fromAvatar;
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
