/*
 * Public-field user record with id, nickname, portrait and number. It is Serializable, so Java
 * serialization can write it; its fields are an int and three Strings, all serializable.
 */
package com.dralario.chat.ui.contact.model;

import java.io.Serializable;

public class SearchUserBean implements Serializable {
    public int id;
    public String nickName;
    public String portrait;
    public String number;

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getNumber() {
        return number;
    }
}
