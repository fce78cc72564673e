package com.branezo.liveapp.data.entity;

import java.util.List;

/**
 * The data-centre tab list; FootBallDataTabsResponse and BasketBallDataTabsResponse fix T.
 */
public class DataTabsResponse<T extends DataTab> {

    public List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
