/*
 * Pairs an int code with a list of HandicapData groups; code reads 0 until set, and the class does
 * not interpret it.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class HandicapResponse {

    public int code;
    public List<HandicapData> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<HandicapData> getData() {
        return data;
    }

    public void setData(List<HandicapData> data) {
        this.data = data;
    }
}
