/*
 * Holds a reply whose data part carries one string, chet, reachable as a public field or through
 * its getter and setter.
 */
package com.branezo.liveapp.entity;

public class VerTokenRes {

    public VerTokenRes.DataBean data;

    public VerTokenRes.DataBean getData() {
        return data;
    }

    public void setData(VerTokenRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String chet;

        public String getChet() {
            return chet;
        }

        public void setChet(String chet) {
            this.chet = chet;
        }
    }
}
