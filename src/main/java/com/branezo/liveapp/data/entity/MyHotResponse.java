/*
 * Response whose data field is a single string, not a list.
 */
package com.branezo.liveapp.data.entity;

public class MyHotResponse {

    public String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
