/*
 * Row for a selectable basketball competition that an indexablerv list can index. The list reads
 * the index text through getFieldIndexBy and writes it through setFieldIndexBy, and both use
 * compName. The other fields are filled by the seven-argument constructor or by the setters, and
 * the indexing methods never read them.
 */
package com.branezo.liveapp.score.select.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A selectable basketball competition row (table of BBCompSelectDao). Like CompSelect it is an
 * IndexableEntity grouped by compName; color holds the league colour instead of a league name.
 */
public class BBCompSelect extends BaseExtBean implements IndexableEntity {

    public Long id;

    public String compName;

    public String aTOz;

    public String state;

    public int leagueId;

    public int count;

    public String color;

    /**
     * Takes the values in field order: id, compName, aTOz, state, leagueId, count, color.
     */
    public BBCompSelect(Long id, String compName, String aTOz, String state,
                        int leagueId, int count, String color) {
        this.id = id;
        this.compName = compName;
        this.aTOz = aTOz;
        this.state = state;
        this.leagueId = leagueId;
        this.count = count;
        this.color = color;
    }

    /**
     * Leaves id and the strings null and the ints 0, so the setters must fill them afterwards.
     */
    public BBCompSelect() {
    }

    @Override
    public String getFieldIndexBy() {
        return compName;
    }

    /**
     * Writing the index text replaces compName, so getCompName returns the value given here
     * afterwards.
     */
    @Override
    public void setFieldIndexBy(String indexField) {
        this.compName = indexField;
    }

    /**
     * The pinyin given here is not stored in any field.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCompName() {
        return this.compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public String getATOz() {
        return this.aTOz;
    }

    public void setATOz(String aTOz) {
        this.aTOz = aTOz;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getLeagueId() {
        return this.leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getColor() {
        return this.color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
