/*
 * Mutable holder for a named group with an int count, an id and a description. id has a setter but
 * no getter, so it is read only through the public field.
 */
package com.dralario.chat.ui.contact.model;

public class FriendGroup {
    public String name;
    public int count;
    public int id;
    public String desc;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
