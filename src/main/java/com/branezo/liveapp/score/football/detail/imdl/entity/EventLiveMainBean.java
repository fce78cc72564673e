/*
 * Plain holder grouping a match's DTMain detail, its RadioDatailRes data and a compId string, with
 * matching getters and setters and no logic of its own.
 */
package com.branezo.liveapp.score.football.detail.imdl.entity;

// 事件直播
public class EventLiveMainBean {

    public DTMain dtMain;

    public RadioDatailRes radioDatailRes;

    public String compId;


    public RadioDatailRes getRadioDatailRes() {
        return radioDatailRes;
    }

    public void setRadioDatailRes(RadioDatailRes radioDatailRes) {
        this.radioDatailRes = radioDatailRes;
    }

    public DTMain getDtMain() {
        return dtMain;
    }

    public void setDtMain(DTMain dtMain) {
        this.dtMain = dtMain;
    }

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }
}
