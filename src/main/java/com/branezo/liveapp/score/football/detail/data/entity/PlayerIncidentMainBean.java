/*
 * Groups the lineup response's player incident entries with an expanded flag that starts false, so
 * a view can show or fold the whole group; the class is Serializable, so it can be written into a
 * Bundle as one value.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

import java.io.Serializable;
import java.util.List;

public class PlayerIncidentMainBean implements Serializable {

    public boolean isExpand;
    public List<LineupRes.DataBean.PlayerIncidentsBean> incidentsBeanList;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public List<LineupRes.DataBean.PlayerIncidentsBean> getIncidentsBeanList() {
        return incidentsBeanList;
    }

    public void setIncidentsBeanList(List<LineupRes.DataBean.PlayerIncidentsBean> incidentsBeanList) {
        this.incidentsBeanList = incidentsBeanList;
    }
}
