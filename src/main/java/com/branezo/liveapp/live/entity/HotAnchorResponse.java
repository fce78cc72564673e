/*
 * Wraps a list of HotAnchorListBean and implements Serializable; the list is null until it is set.
 */
package com.branezo.liveapp.live.entity;

import java.io.Serializable;
import java.util.List;

public class HotAnchorResponse implements Serializable {


    public List<HotAnchorListBean> list;

    public List<HotAnchorListBean> getList() {
        return list;
    }

    public void setList(List<HotAnchorListBean> list) {
        this.list = list;
    }
}
