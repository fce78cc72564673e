/*
 * Groups one league's logo and name with its schedule, a list of BBImdlEntity items from the
 * basketball package. The class stores only these three values.
 */
package com.branezo.liveapp.score.football.entity;

import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import java.util.List;

public class BBLeagueMatchResponse {

    public String leagueLogo;
    public String leagueName;
    /**
     * May be null when unset, because nothing here supplies an empty list.
     */
    public List<BBImdlEntity> schedule;

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public List<BBImdlEntity> getSchedule() {
        return schedule;
    }

    public void setSchedule(List<BBImdlEntity> schedule) {
        this.schedule = schedule;
    }
}
