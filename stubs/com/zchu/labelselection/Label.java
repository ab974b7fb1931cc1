/* Stand-in for labelselection's Label (com.zchu.labelselection): one channel label. */
package com.zchu.labelselection;

import java.io.Serializable;

public class Label implements Serializable {
    private final int id;
    private final String name;
    private final String isHot;

    public Label(int id, String name, String isHot) {
        this.id = id;
        this.name = name;
        this.isHot = isHot;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIsHot() {
        return isHot;
    }
}
