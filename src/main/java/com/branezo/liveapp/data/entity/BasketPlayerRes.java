/*
 * Wraps a list of BasketDataPlayerDetail rows in its data field, which is null until set.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class BasketPlayerRes {

    public List<BasketDataPlayerDetail> data;

    public List<BasketDataPlayerDetail> getData() {
        return data;
    }

    public void setData(List<BasketDataPlayerDetail> data) {
        this.data = data;
    }
}
