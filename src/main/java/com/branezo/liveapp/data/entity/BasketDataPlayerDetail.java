/*
 * Concrete DataPlayerDetail whose getNum returns its own num field, which stays null until setNum
 * runs.
 */
package com.branezo.liveapp.data.entity;

/**
 * 描    述： 球员详情
 */
public class BasketDataPlayerDetail extends DataPlayerDetail {

    public String num;//球衣号

    public void setNum(String num) {
        this.num = num;
    }

    @Override
    public String getNum() {
        return num;
    }
}
