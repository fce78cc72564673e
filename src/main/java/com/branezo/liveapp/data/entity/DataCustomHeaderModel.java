package com.branezo.liveapp.data.entity;

public class DataCustomHeaderModel {

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
