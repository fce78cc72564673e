/*
 * Holds a list of GiftBean together with a version number, read and written through plain getters
 * and setters.
 */
package com.branezo.liveapp.commom.entity;

import java.util.List;

public class GiftListResponse {

    public List<GiftBean> list;
    public int version;

    public List<GiftBean> getList() {
        return list;
    }

    public void setList(List<GiftBean> list) {
        this.list = list;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
