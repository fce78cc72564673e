/*
 * Holds a header row's logo, name and int type; for its team sections CompetitionViewBinder fills
 * only name and type 2, leaving logo null.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

public class HistoryChildHeader {

    public String logo;
    public String name;
    public int type;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
