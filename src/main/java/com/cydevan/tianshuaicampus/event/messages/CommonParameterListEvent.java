/*
 * Carries a type code, a name and an id, each set once in the constructor and exposed only through
 * getters. The type parameter T is not used by any member.
 */
package com.cydevan.tianshuaicampus.event.messages;

public class CommonParameterListEvent<T> {

    private String Id;
    private String Name;
    private int type;

    /**
     * The arguments come in the order type, name, id, which is not the order the fields are
     * declared in.
     */
    public CommonParameterListEvent(int type, String name, String id) {
        this.type = type;
        this.Name = name;
        this.Id = id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return Name;
    }

    public String getId() {
        return Id;
    }
}
