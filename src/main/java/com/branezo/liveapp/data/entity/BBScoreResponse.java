/*
 * Top-level holder for ranking data: a list of BBScoreModel groups plus an eventRule text, exposed
 * through public fields and matching accessors.
 */
package com.branezo.liveapp.data.entity;

import java.io.Serializable;
import java.util.List;

public class BBScoreResponse implements Serializable {

    /**
     * eventRule : null
     * list : []
     */

    public String eventRule;
    /**
     * Stored by reference as given; the sample above shows it empty, so callers see both empty and
     * null.
     */
    public List<BBScoreModel> list;

    public String getEventRule() {
        return eventRule;
    }

    public void setEventRule(String eventRule) {
        this.eventRule = eventRule;
    }

    public List<BBScoreModel> getList() {
        return list;
    }

    public void setList(List<BBScoreModel> list) {
        this.list = list;
    }
}
