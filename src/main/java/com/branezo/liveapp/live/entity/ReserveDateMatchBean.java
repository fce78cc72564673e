/*
 * Groups AnchorReserveMatch entries under a date string; the date stays text, and the list is null
 * until set.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class ReserveDateMatchBean {

    public String date;
    public List<AnchorReserveMatch> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<AnchorReserveMatch> getList() {
        return list;
    }

    public void setList(List<AnchorReserveMatch> list) {
        this.list = list;
    }
}
