/*
 * Wraps a list of Anchor objects in one public field with a getter and setter that store and
 * return it unchanged.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class AnchorListResponse {

    public List<Anchor> list;

    public List<Anchor> getList() {
        return list;
    }

    public void setList(List<Anchor> list) {
        this.list = list;
    }
}
