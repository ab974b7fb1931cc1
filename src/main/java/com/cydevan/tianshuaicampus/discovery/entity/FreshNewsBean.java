/*
 * Holds the full detail of one post parsed from JSON: the post's own fields and the viewer's flags
 * at data level, plus two nested lists. fabulousUserList holds users, and commentUserList holds
 * comments, each with its own list of replies. The outer layers only have getters. The comment and
 * reply types also have setters, so their instances can be built or changed in code as well as
 * filled by the parser.
 */
package com.cydevan.tianshuaicampus.discovery.entity;

import java.util.List;

/**
 * Gson model of the DiscoveryApi/actionDiscoveryDetails response.
 */
public class FreshNewsBean {

    /**
     * Stays 0 when the key is absent, because an int cannot be null.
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
        private String title;
        private String cover;
        private String nickname;
        private String avatar;
        private String contents;
        private String ctime;
        private String browse;
        private String fabulous;
        /**
         * isFabulous, isFollow and isCollection are String flags, not booleans. Compare them as
         * text, and expect null when a key is missing.
         */
        private String isFabulous;
        private String isFollow;
        private String isCollection;
        /**
         * Both lists are null rather than empty when their key is missing from the JSON.
         */
        private List<FabulousUserListBean> fabulousUserList;
        private List<CommentUserListBean> commentUserList;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContents() {
            return contents;
        }

        public String getCtime() {
            return ctime;
        }

        public String getBrowse() {
            return browse;
        }

        public String getFabulous() {
            return fabulous;
        }

        public String getIsFabulous() {
            return isFabulous;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public String getIsCollection() {
            return isCollection;
        }

        /**
         * Returns the stored list itself, so changes made to it are seen by every later reader of
         * this object.
         */
        public List<FabulousUserListBean> getFabulousUserList() {
            return fabulousUserList;
        }

        public List<CommentUserListBean> getCommentUserList() {
            return commentUserList;
        }

        /**
         * Only the nickname of each entry is mapped. Other keys in those JSON objects are dropped
         * during parsing.
         */
        public static class FabulousUserListBean {

            private String nickname;

            public String getNickname() {
                return nickname;
            }
        }

        public static class CommentUserListBean {

            private String id;
            private String fromUid;
            private String fromUname;
            private String avatar;
            private String universityName;
            private String contents;
            /**
             * ctime is a Long here, unlike the String ctime of the post, and it may be null.
             * Unboxing it into a long without a check throws NullPointerException.
             */
            private Long ctime;
            /**
             * Replies to this comment. Null when none are sent, and replaceable through
             * setReplyto.
             */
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

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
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

            public Long getCtime() {
                return ctime;
            }

            public void setCtime(Long ctime) {
                this.ctime = ctime;
            }

            public List<ReplytoBean> getReplyto() {
                return replyto;
            }

            public void setReplyto(List<ReplytoBean> replyto) {
                this.replyto = replyto;
            }

            public static class ReplytoBean {

                /**
                 * Each field fills only from the JSON key with exactly its name, so renaming any
                 * of them leaves it null after parsing.
                 */
                private String formUid;
                private String formUname;
                private String toUid;
                private String toUname;
                private String contents;

                public String getFormUid() {
                    return formUid;
                }

                public void setFormUid(String formUid) {
                    this.formUid = formUid;
                }

                public String getFormUname() {
                    return formUname;
                }

                public void setFormUname(String formUname) {
                    this.formUname = formUname;
                }

                /**
                 * toUid has a getter but no setter, unlike the fields around it, so its value can
                 * only come from parsing.
                 */
                public String getToUid() {
                    return toUid;
                }

                public String getToUname() {
                    return toUname;
                }

                public void setToUname(String toUname) {
                    this.toUname = toUname;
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
