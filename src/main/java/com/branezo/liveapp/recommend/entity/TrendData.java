/*
 * Holds two lists that are set separately. No code here makes their sizes match, and either stays
 * null until assigned.
 */
package com.branezo.liveapp.recommend.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;
import java.util.List;

/** A trend line: one value per date label. */
public class TrendData extends BaseExtBean {
    public List<String> time;
    /**
     * Boxed Float list, so an element may be null.
     */
    public List<Float> data;

    public List<String> getTime() {
        return time;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }

    public List<Float> getData() {
        return data;
    }

    public void setData(List<Float> data) {
        this.data = data;
    }
}
