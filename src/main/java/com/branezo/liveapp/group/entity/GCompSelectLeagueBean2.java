/*
 * Three public fields, each read through a getter; there are no setters, so writes go to the
 * fields directly.
 */
package com.branezo.liveapp.group.entity;

public class GCompSelectLeagueBean2 {
    public String n;
    public int c;
    public int id;

    public String getN() {
        return n;
    }

    public int getC() {
        return c;
    }

    public int getId() {
        return id;
    }
}
