/*
 * Maps each recent-contact kind to a fixed int: P2P is 0 and TEAM is 1.
 */
package com.cydevan.tianshuaicampus.im.constant;

/**
 * Contact type
 */
public enum RecentTypeEnum {
    P2P(0),
    TEAM(1);

    private int value;

    RecentTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
