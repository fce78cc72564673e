/*
 * Holds a single name. The no-argument constructor leaves it null, and the one-argument
 * constructor sets it at creation.
 */
package com.branezo.liveapp.data.entity;

public class DataCustomHeaderModel {

    public String name;

    public DataCustomHeaderModel() {
    }

    public DataCustomHeaderModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
