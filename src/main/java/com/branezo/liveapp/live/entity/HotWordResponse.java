/*
 * Wraps a list of HotWord entries under data, which is null until set.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class HotWordResponse {

    public List<HotWord> data;

    public List<HotWord> getData() {
        return data;
    }

    public void setData(List<HotWord> data) {
        this.data = data;
    }
}
