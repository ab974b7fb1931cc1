/*
 * Holds the parsed detail of one post: an int code and a nested record with author, title, time
 * and a like flag, plus three lists for images, liking users and top-level comments, each comment
 * carrying its own list of replies. Gson builds the nested static classes from JSON objects and
 * the lists as ArrayList, so a list whose key is absent stays null rather than empty. Image
 * entries have getters only; the like flag, liker names and all comment and reply fields also have
 * setters, so they can be changed in place after parsing.
 */
package com.cydevan.tianshuaicampus.moments.entity;

import java.util.List;

/**
 * Gson model of the CampusApi/actionDynamicDetails response.
 */
public class MomentDetailBean {

    /**
     * Left at 0 when the key is absent; the model itself does not check it.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String userId;
        private String nickname;
        private String avatar;
        private String universityName;
        private String title;
        private String ctime;
        /**
         * A String, not a boolean, so the server's text is kept as sent and callers compare it
         * with equals.
         */
        private String isFabulous;
        /**
         * Null when the reply has no imgurl key and empty when it sends an empty array, so code
         * iterating it must handle both.
         */
        private List<ImgurlBean> imgurl;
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

        public String getIsFabulous() {
            return isFabulous;
        }

        /**
         * Overwrites the parsed flag on this object, so every holder of the same DataBean sees the
         * new value; the method only assigns and sends nothing to the server.
         */
        public void setIsFabulous(String isFabulous) {
            this.isFabulous = isFabulous;
        }

        public List<ImgurlBean> getImgurl() {
            return imgurl;
        }

        /**
         * Returns the list held by this object, so adding or removing entries through it changes
         * this object's state.
         */
        public List<FabulousListBean> getFabulousList() {
            return fabulousList;
        }

        public List<CommentUserListBean> getCommentUserList() {
            return commentUserList;
        }

        /**
         * One image of the post, built by Gson from each element of the imgurl array.
         */
        public static class ImgurlBean {

            private String thumbImg;
            private String img;
            /**
             * Height and width arrive as text; turning them into numbers with Integer.parseInt
             * throws NumberFormatException on a null or non-numeric value.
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
         * One liking user, holding only a nickname.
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
         * One top-level comment; its replyto list holds the replies made under it.
         */
        public static class CommentUserListBean {

            private String id;
            /**
             * Spelled fromUid here, unlike formUid in MomentCommentBean, so the two models read
             * different JSON keys.
             */
            private String fromUid;
            private String fromUname;
            /**
             * This comment model reads the key fromAvatar, while the comment entry in
             * MomentInfoBean reads avatar.
             */
            private String fromAvatar;
            private String universityName;
            private String contents;
            private String ctime;
            private List<ReplytoBean> replyto;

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

            public String getFromAvatar() {
                return fromAvatar;
            }

            public void setFromAvatar(String fromAvatar) {
                this.fromAvatar = fromAvatar;
            }

            public String getUniversityName() {
                return universityName;
            }

            public void setUniversityName(String universityName) {
                this.universityName = universityName;
            }

            public String getContents() {
                return contents;
            }

            public void setContents(String contents) {
                this.contents = contents;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public List<ReplytoBean> getReplyto() {
                return replyto;
            }

            /**
             * Replaces the whole list reference; passing null makes getReplyto return null.
             */
            public void setReplyto(List<ReplytoBean> replyto) {
                this.replyto = replyto;
            }

            /**
             * One reply inside a comment, naming both its sender and its addressee.
             */
            public static class ReplytoBean {

                private String id;
                private String fromUid;
                private String fromUname;
                /**
                 * Spelled fromUavatar, so the JSON key must read exactly that.
                 */
                private String fromUavatar;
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

                public void setFromUavatar(String fromUavatar) {
                    this.fromUavatar = fromUavatar;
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
