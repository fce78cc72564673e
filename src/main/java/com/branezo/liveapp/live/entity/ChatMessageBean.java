/*
 * Carries a room id, an int sid, a type tag and a data payload, all as public fields with plain
 * accessors.
 */
package com.branezo.liveapp.live.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class ChatMessageBean extends BaseExtBean {

    public long roomId;
    public int sid;
    public String type;
    /**
     * data is held as a raw String and is never parsed here, so any structure inside it is left to
     * whoever reads type and data.
     */
    public String data;

    public long getRoomId() {
        return roomId;
    }

    public int getSid() {
        return sid;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setData(String data) {
        this.data = data;
    }
}
