/*
 * Wraps a list of BasketballTeamBean ranking rows in its data field, which is null until set.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class BasketballTeamRes {

    public List<BasketballTeamBean> data;

    public List<BasketballTeamBean> getData() {
        return data;
    }

    public void setData(List<BasketballTeamBean> data) {
        this.data = data;
    }
}
