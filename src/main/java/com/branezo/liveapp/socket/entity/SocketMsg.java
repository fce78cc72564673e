/*
 * Pairs a MsgBean in beanData with a String in data; the class keeps no link between the two, so
 * either may be null while the other is set.
 */
package com.branezo.liveapp.socket.entity;

public class SocketMsg {

    public MsgBean beanData;
    public String data;

    public MsgBean getBeanData() {
        return beanData;
    }

    public void setBeanData(MsgBean beanData) {
        this.beanData = beanData;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
