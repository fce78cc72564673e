/*
 * Holds a single int number, which reads 0 until set.
 */
package com.branezo.liveapp.live.entity;

public class HornInfoResponse {

    public int number;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
