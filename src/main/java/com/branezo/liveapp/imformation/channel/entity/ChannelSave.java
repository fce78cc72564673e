/*
 * Holds a device id and a columnIds string; with setters only, values are read from the public
 * fields.
 */
package com.branezo.liveapp.imformation.channel.entity;

public class ChannelSave {
    public String deviceId;
    public String columnIds;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setColumnIds(String columnIds) {
        this.columnIds = columnIds;
    }
}
