/*
 * Pairs one DTMain record with an int type code that tells which history list it belongs to, using
 * the codes in the type field's note.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;

public class DataHistory {

    public int type; // 类型 0-主队最近战绩 1-客队最近战绩 2--两队交锋历史
    public DTMain dtMain;

    public DTMain getDtMain() {
        return dtMain;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDtMain(DTMain dtMain) {
        this.dtMain = dtMain;
    }

}
