/*
 * Serializable container for two boxed counts and two lists, one of StatictisModel totals and one
 * of Imdl entries, exposed both as public fields and through matching accessors.
 */
package com.branezo.liveapp.competition.entity;

import com.branezo.liveapp.score.football.entity.Imdl;

import java.io.Serializable;
import java.util.List;

/**
 * @Package com.branezo.liveapp.competition.entity
 */
public class AiListModel implements Serializable {

    /**
     * endNum and shotNum are Integer, so an unset value is null and unboxing it to int throws
     * NullPointerException.
     */
    public Integer endNum;
    public Integer shotNum;
    public List<StatictisModel> totals;
    public List<Imdl> list;

    public Integer getEndNum() {
        return endNum;
    }

    public void setEndNum(Integer endNum) {
        this.endNum = endNum;
    }

    public Integer getShotNum() {
        return shotNum;
    }

    public void setShotNum(Integer shotNum) {
        this.shotNum = shotNum;
    }

    public List<StatictisModel> getTotals() {
        return totals;
    }

    public void setTotals(List<StatictisModel> totals) {
        this.totals = totals;
    }

    public List<Imdl> getList() {
        return list;
    }

    public void setList(List<Imdl> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Both lists print through their elements' own toString.
        return "AiListModel{" +
                "endNum=" + endNum +
                ", shotNum=" + shotNum +
                ", totals=" + totals +
                ", list=" + list +
                '}';
    }
}
