/*
 * One row of selectable text, with a selected flag that starts false and changes only through
 * setSelected.
 */
package com.cydevan.tianshuaicampus.mine.entity;

/**
 * 取消订单原因列表的一项。
 */
public class SelectListBean {

    private String itemText;
    private boolean selected;

    public String getItemText() {
        return itemText;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
