/*
 * Wraps a single ExpertBean as its data, which is null until assigned.
 */
package com.branezo.liveapp.mine.expert.entity;

import com.branezo.liveapp.recommend.entity.ExpertBean;

public class ExpDetailRes {
    public ExpertBean data;

    public ExpertBean getData() {
        return data;
    }
}
