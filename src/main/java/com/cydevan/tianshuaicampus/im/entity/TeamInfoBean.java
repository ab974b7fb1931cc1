/*
 * Mirrors the group-chat detail response: a code, then one group record with its profile text,
 * settings and member list. Every field below code, counts and flags included, is a String, so any
 * numeric or yes/no use needs parsing by the reader. There are no setters, so the fields are
 * filled only by reflection, and unset ones stay null.
 */
package com.cydevan.tianshuaicampus.im.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the MessageApi/actionGroupChatDetails response.
 */
public class TeamInfoBean {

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
        private String groupNumber;
        private String groupName;
        private String groupHead;
        private String groupIntroduction;
        private String groupBulletin;
        private String nickname;
        /**
         * A member count kept as text; parse it before arithmetic, and expect null rather than 0
         * when it is unset.
         */
        private String count;
        /**
         * isDisturb and isInvitation are String flags whose encoding is not fixed here, so compare
         * them as text.
         */
        private String isDisturb;
        private String isInvitation;
        private List<GroupMembersBean> groupMembers;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getGroupNumber() {
            return groupNumber;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupHead() {
            return groupHead;
        }

        public String getGroupIntroduction() {
            return groupIntroduction;
        }

        public String getGroupBulletin() {
            return groupBulletin;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCount() {
            return count;
        }

        public String getIsDisturb() {
            return isDisturb;
        }

        public String getIsInvitation() {
            return isInvitation;
        }

        public List<GroupMembersBean> getGroupMembers() {
            return groupMembers;
        }

        /**
         * The only Serializable type in this file, so a member can be put into an Intent or Bundle
         * as a Serializable extra, unlike the enclosing DataBean and TeamInfoBean.
         */
        public static class GroupMembersBean implements Serializable {

            private String userId;
            private String nickname;
            private String avatar;
            private String tinsineNumber;

            public String getUserId() {
                return userId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTinsineNumber() {
                return tinsineNumber;
            }
        }
    }
}
