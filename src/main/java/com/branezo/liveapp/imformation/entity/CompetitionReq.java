/*
 * Request bean holding one column number string, set through the public field or its setter.
 */
package com.branezo.liveapp.imformation.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class CompetitionReq extends BaseExtBean {

    public String columnNo;

    public String getColumnNo() {
        return columnNo;
    }

    public void setColumnNo(String columnNo) {
        this.columnNo = columnNo;
    }

    /**
     * A null column number prints as columnNo='null'.
     */
    @Override
    public String toString() {
        return "CompetitionReq{" +
                "columnNo='" + columnNo + '\'' +
                '}';
    }
}
