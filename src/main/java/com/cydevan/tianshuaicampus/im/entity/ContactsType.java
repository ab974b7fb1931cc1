/*
 * Numbers three contact kinds 0 to 2; TEAM here is 0, while RecentTypeEnum.TEAM is 1.
 */
package com.cydevan.tianshuaicampus.im.entity;

public enum ContactsType {
    TEAM(0),
    PERSON(1),
    FIRST_LETTER(2);

    int mValue = 0;

    ContactsType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
