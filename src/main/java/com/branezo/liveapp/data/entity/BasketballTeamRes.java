package com.branezo.liveapp.data.entity;

import java.util.List;

public class BasketballTeamRes {

    public List<Object> data;

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }
}
