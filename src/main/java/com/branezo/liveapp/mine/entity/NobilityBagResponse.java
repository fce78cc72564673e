/*
 * Wraps one list of NobilityBagListBean items in a Serializable holder; the list starts null and
 * the setter stores whatever reference it is given.
 */
package com.branezo.liveapp.mine.entity;

import java.io.Serializable;
import java.util.List;

public class NobilityBagResponse implements Serializable {
    public List<NobilityBagListBean> list;

    public List<NobilityBagListBean> getList() {
        return list;
    }

    public void setList(List<NobilityBagListBean> list) {
        this.list = list;
    }
}
