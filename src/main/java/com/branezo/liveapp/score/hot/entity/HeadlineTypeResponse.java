/*
 * Wraps a list of HeadlineTypeBean entries in a single data field, which stays null until it is
 * set.
 */
package com.branezo.liveapp.score.hot.entity;

import java.util.List;

public class HeadlineTypeResponse {

    public List<HeadlineTypeBean> data;

    public List<HeadlineTypeBean> getData() {
        return data;
    }

    public void setData(List<HeadlineTypeBean> data) {
        this.data = data;
    }
}
