/*
 * Data holder for one entry of the list in HeadlineTypeResponse, with a column name, a column
 * number kept as a String and an int id, each reachable through a getter and setter.
 */
package com.branezo.liveapp.score.hot.entity;

public class HeadlineTypeBean {

    public String columnName;
    public String columnNo;
    public int id;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnNo() {
        return columnNo;
    }

    public void setColumnNo(String columnNo) {
        this.columnNo = columnNo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
