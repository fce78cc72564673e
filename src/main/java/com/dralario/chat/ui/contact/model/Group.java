/*
 * Summary of one group (name, id, image and total). It has no setters, so values arrive only
 * through the public fields.
 */
package com.dralario.chat.ui.contact.model;

public class Group {
    public String groupName;
    public int id;
    public String groupImg;
    public int total;

    public String getGroupName() {
        return groupName;
    }

    public int getId() {
        return id;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public int getTotal() {
        return total;
    }
}
