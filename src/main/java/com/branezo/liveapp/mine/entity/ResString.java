package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

/** A reply whose data is a string (a flag such as "0"/"1", or JSON text). */
public class ResString extends BaseExtBean {
    public int code;
    public String message;
    public String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
