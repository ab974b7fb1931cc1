/*
 * Describes one selectable friend: identity and display fields, a firstLetter for the index and a
 * checked flag for selection, all plain settable state. Every field is a String or a boolean, so
 * Java serialization needs nothing extra.
 */
package com.cydevan.tianshuaicampus.im.entity;

import java.io.Serializable;

/**
 * 建群时可选的好友，firstLetter 用于字母索引。
 */
public class ContactsBean implements Serializable {

    private String uid;
    private String name;
    private String avatar;
    private String unit;
    private String firstLetter;
    /**
     * Defaults to false and is serialized together with the other fields.
     */
    private boolean checked;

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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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
