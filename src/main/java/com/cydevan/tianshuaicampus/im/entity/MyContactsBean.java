/*
 * Models one contacts row, whose type tells group entry, contact and letter header apart. Every
 * row carries the same set of fields, whatever its type, and each is set independently.
 * Serializable, so the whole row, selection included, can be written out.
 */
package com.cydevan.tianshuaicampus.im.entity;

import java.io.Serializable;

/**
 * 通讯录的一行：type 区分群聊入口、联系人和字母标题。
 */
public class MyContactsBean implements Serializable {

    /**
     * ContactsType must itself be serializable for instances of this class to serialize.
     */
    private ContactsType type;
    private String uid;
    private String name;
    private String avatar;
    /**
     * icon can be set but has no getter here. It defaults to 0.
     */
    private int icon;
    private String unit;
    /**
     * campusNum is kept as a String, as passed in.
     */
    private String campusNum;
    private String firstLetter;
    /**
     * Defaults to false and changes only through setChecked.
     */
    private boolean checked;

    public ContactsType getType() {
        return type;
    }

    public void setType(ContactsType type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCampusNum() {
        return campusNum;
    }

    public void setCampusNum(String campusNum) {
        this.campusNum = campusNum;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
