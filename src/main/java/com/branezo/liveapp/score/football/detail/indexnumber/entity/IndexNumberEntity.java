/*
 * Plain holder for one company's entry: its name, a numeric id and two sets of three text values,
 * one set named imdl and one named start. Every field is public, and every accessor passes values
 * through unchanged, with no checks or conversions.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.entity;

public class IndexNumberEntity {

    public String company;
    /**
     * Boxed Integer, so it can be null when absent, where an int would read as zero. Unboxing it
     * into an int while it is null throws NullPointerException.
     */
    public Integer companyId;
    /**
     * Text fields, so callers must parse them before any comparison or arithmetic.
     */
    public String imdl1;
    public String imdl2;
    public String imdl3;
    public String start1;
    public String start2;
    public String start3;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public String getImdl1() {
        return imdl1;
    }

    public void setImdl1(String imdl1) {
        this.imdl1 = imdl1;
    }

    public String getImdl2() {
        return imdl2;
    }

    public void setImdl2(String imdl2) {
        this.imdl2 = imdl2;
    }

    public String getImdl3() {
        return imdl3;
    }

    public void setImdl3(String imdl3) {
        this.imdl3 = imdl3;
    }

    public String getStart1() {
        return start1;
    }

    public void setStart1(String start1) {
        this.start1 = start1;
    }

    public String getStart2() {
        return start2;
    }

    public void setStart2(String start2) {
        this.start2 = start2;
    }

    public String getStart3() {
        return start3;
    }

    public void setStart3(String start3) {
        this.start3 = start3;
    }
}
