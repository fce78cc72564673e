/*
 * Holds one competition choice: ids, names, a state string, a count and the aTOz string. It also
 * serves as an IndexableEntity for the indexablerv list. The index getter and setter both work on
 * compName, so indexing and the plain accessors share that one value.
 */
package com.branezo.liveapp.score.select.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import me.yokeyword.indexablerv.IndexableEntity;

public class CompSelect extends BaseExtBean implements IndexableEntity {
    public Long id;

    public String compName;

    public String aTOz;

    public String state;

    public int leagueId;

    public int count;

    public String leagueName;

    /**
     * Assigns every field from its matching argument. The empty constructor below leaves id and
     * the strings null and both ints at 0.
     */
    public CompSelect(Long id, String compName, String aTOz, String state,
                      int leagueId, int count, String leagueName) {
        this.id = id;
        this.compName = compName;
        this.aTOz = aTOz;
        this.state = state;
        this.leagueId = leagueId;
        this.count = count;
        this.leagueName = leagueName;
    }

    public CompSelect() {
    }

    /**
     * The indexable list groups and sorts entries by this value, which is compName.
     */
    @Override
    public String getFieldIndexBy() {
        return compName;
    }

    /**
     * Overwrites compName, so after this call getCompName returns indexField.
     */
    @Override
    public void setFieldIndexBy(String indexField) {
        this.compName = indexField;
    }

    /**
     * The pinyin value is dropped; no field stores it.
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

    public String getLeagueName() {
        return this.leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }


}
