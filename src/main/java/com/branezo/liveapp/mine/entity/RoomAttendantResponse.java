/*
 * Wraps one list of RoomAttendant items as a public field with a getter and setter; the list is
 * null until set.
 */
package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.util.List;

public class RoomAttendantResponse extends BaseExtBean {

    public List<RoomAttendant> list;

    public List<RoomAttendant> getList() {
        return list;
    }

    public void setList(List<RoomAttendant> list) {
        this.list = list;
    }

}
