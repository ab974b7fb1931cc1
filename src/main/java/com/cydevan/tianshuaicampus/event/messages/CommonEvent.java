package com.cydevan.tianshuaicampus.event.messages;

/**
 * RxBus 通用事件: type is one of the EventConstant codes, data a short text describing the change.
 * Subscribers use the raw type, so getData() is declared as String.
 */
public class CommonEvent<T> {

    private int type;
    private String data;

    public CommonEvent(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
