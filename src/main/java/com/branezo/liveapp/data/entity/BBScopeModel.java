/*
 * Groups rank rows of type BBScoreModel.RankListDTO with a scope number, the scope's name and a
 * list of conference names, exposed through public fields and matching accessors.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class BBScopeModel {

    public List<String> conferenceList;
    public List<BBScoreModel.RankListDTO> rankList;
    /**
     * scope and hasConference are boxed Integer, so they read null when unset, and unboxing a null
     * getScope() into an int throws NullPointerException. Compare two of them with equals, not ==,
     * because boxed values outside the cached range -128 to 127, such as 200, are distinct
     * objects.
     */
    public Integer scope;
    public String scopeName;
    public Integer hasConference;

    public List<String> getConferenceList() {
        return conferenceList;
    }

    public void setConferenceList(List<String> conferenceList) {
        this.conferenceList = conferenceList;
    }

    public List<BBScoreModel.RankListDTO> getRankList() {
        return rankList;
    }

    public void setRankList(List<BBScoreModel.RankListDTO> rankList) {
        this.rankList = rankList;
    }

    public Integer getScope() {
        return scope;
    }

    public void setScope(Integer scope) {
        this.scope = scope;
    }

    public String getScopeName() {
        return scopeName;
    }

    public void setScopeName(String scopeName) {
        this.scopeName = scopeName;
    }

    public Integer getHasConference() {
        return hasConference;
    }

    public void setHasConference(Integer hasConference) {
        this.hasConference = hasConference;
    }
}
