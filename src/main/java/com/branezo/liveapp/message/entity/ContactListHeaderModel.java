/*
 * Serializable holder pairing an int icon resource id with an item name, readable both as public
 * fields and through getters and setters, with a toString that prints both values, for example
 * ContactListHeaderModel{iconResId=5, itemName='Chat'}.
 */
package com.branezo.liveapp.message.entity;

import java.io.Serializable;

public class ContactListHeaderModel implements Serializable {

    public int iconResId;
    public String itemName;

    public ContactListHeaderModel(int iconResId, String itemName) {
        this.iconResId = iconResId;
        this.itemName = itemName;
    }

    /**
     * Leaves iconResId at 0 and itemName null until a setter or field assignment fills them;
     * toString then prints itemName='null'.
     */
    public ContactListHeaderModel() {
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    @Override
    public String toString() {
        return "ContactListHeaderModel{" +
                "iconResId=" + iconResId +
                ", itemName='" + itemName + '\'' +
                '}';
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
