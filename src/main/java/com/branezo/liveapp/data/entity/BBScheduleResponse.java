/*
 * Wraps a list of BBScheduleModel records in one Serializable object, storing the list by
 * reference, including null.
 */
package com.branezo.liveapp.data.entity;

import java.io.Serializable;
import java.util.List;

public class BBScheduleResponse implements Serializable {

    public List<BBScheduleModel> list;

    public List<BBScheduleModel> getList() {
        return list;
    }

    public void setList(List<BBScheduleModel> list) {
        this.list = list;
    }


    /**
     * Prints each element with the default Object.toString, since BBScheduleModel declares none.
     */
    @Override
    public String toString() {
        return "BBScheduleResponse{" +
                "list=" + list +
                '}';
    }
}
