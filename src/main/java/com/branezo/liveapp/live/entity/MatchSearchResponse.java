/*
 * Wraps a list of MatchDateListBean in a Serializable holder, and the list stays null until it is
 * assigned.
 */
package com.branezo.liveapp.live.entity;

import java.io.Serializable;
import java.util.List;

public class MatchSearchResponse implements Serializable {

    public List<MatchDateListBean> list;

    public List<MatchDateListBean> getList() {
        return list;
    }

    public void setList(List<MatchDateListBean> list) {
        this.list = list;
    }


}
