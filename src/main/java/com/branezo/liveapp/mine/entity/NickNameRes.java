/*
 * A reply whose data is a boolean, read through isData(), alongside an int code and a message.
 */
package com.branezo.liveapp.mine.entity;

public class NickNameRes {
    public boolean data;
    public int code;
    public String message;

    public boolean isData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
