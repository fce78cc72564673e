/*
 * Response holding an int code, a message string and a boolean data flag; the flag is read through
 * isData, not getData, and is false until it is set.
 */
package com.branezo.liveapp.score.settings.entity;

public class ResTrue {

    public int code;
    public String message;
    public boolean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
