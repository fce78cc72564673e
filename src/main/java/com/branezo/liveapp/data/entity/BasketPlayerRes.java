package com.branezo.liveapp.data.entity;

import java.util.List;

public class BasketPlayerRes {

    public List<DataPlayerDetail> data;

    public List<DataPlayerDetail> getData() {
        return data;
    }

    public void setData(List<DataPlayerDetail> data) {
        this.data = data;
    }
}
