/*
 * Records one chosen member: id, name, avatar and its index in the friend list.
 */
package com.cydevan.tianshuaicampus.im.entity;

/**
 * 建群页顶部已选成员，position 为其在好友列表中的位置。
 */
public class GroupMemberChoiceBean {

    private String uid;
    private String nickName;
    private String avatar;
    /**
     * A plain int; nothing here checks that it is a valid index into the list it refers to.
     */
    private int position;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * nickName has a setter but no getter, so it can be stored but not read back through this
     * class.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
