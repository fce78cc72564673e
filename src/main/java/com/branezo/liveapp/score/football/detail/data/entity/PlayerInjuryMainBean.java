/*
 * Groups the lineup response's player injury entries with an expanded flag that starts false,
 * using the same getter and setter pattern as the other expandable lineup beans, and is
 * Serializable for passing between screens.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

import java.io.Serializable;
import java.util.List;

public class PlayerInjuryMainBean implements Serializable {

    public boolean isExpand;
    public List<LineupRes.DataBean.PlayerInjuryInfo> injuryInfoList;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public List<LineupRes.DataBean.PlayerInjuryInfo> getInjuryInfoList() {
        return injuryInfoList;
    }

    public void setInjuryInfoList(List<LineupRes.DataBean.PlayerInjuryInfo> injuryInfoList) {
        this.injuryInfoList = injuryInfoList;
    }

}
