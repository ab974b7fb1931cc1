/*
 * Holds one row of the recent-conversation search list, where the type value decides which other
 * fields the row uses. The two-argument constructor sets only type and title. Every other field is
 * set one at a time through its setter. Title has no setter, so it can only be given at
 * construction.
 */
package com.cydevan.tianshuaicampus.im.entity;

import com.cydevan.tianshuaicampus.im.constant.RecentTypeEnum;

/**
 * 最近会话搜索结果的一行：type 0 分组标题，1 会话，2 搜索新朋友入口。
 */
public class RecentSearchResultBean {

    /**
     * Row kind as set out in the class comment; nothing here keeps the value within 0 to 2.
     */
    private int type;
    private String title;
    private String nickname;
    private String avatar;
    /**
     * Stays null unless setRecentType is called, as on rows built with the two-argument
     * constructor.
     */
    private RecentTypeEnum recentType;
    private String contactId;
    private String content;
    /**
     * A long with no unit fixed in this class; it stays 0 until setTime is called.
     */
    private long time;

    public RecentSearchResultBean() {
    }

    public RecentSearchResultBean(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public RecentTypeEnum getRecentType() {
        return recentType;
    }

    public void setRecentType(RecentTypeEnum recentType) {
        this.recentType = recentType;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
