/*
 * Reply carrying an int code, a message and an int data value, each with a getter and setter, on
 * top of BaseExtBean.
 */
package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

/** A reply whose data is a number. */
public class ResInt extends BaseExtBean {
    public int code;
    public String message;
    /**
     * A primitive, so an absent value reads as 0, the same as a real 0.
     */
    public int data;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
