/*
 * Response wrapper whose data field holds a single PoissonModel, read and replaced through its
 * getter and setter.
 */
package com.branezo.liveapp.competition.entity;

public class PoissonResponse {

    public PoissonModel data;

    public PoissonModel getData() {
        return data;
    }

    public void setData(PoissonModel data) {
        this.data = data;
    }
}
