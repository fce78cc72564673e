/*
 * Wraps a single list of ReserveDateMatchBean, which is null until set and is reachable through
 * the field or its accessors.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class AnchorReserveMatchResponse {

    public List<ReserveDateMatchBean> list;

    public List<ReserveDateMatchBean> getList() {
        return list;
    }

    public void setList(List<ReserveDateMatchBean> list) {
        this.list = list;
    }

}
