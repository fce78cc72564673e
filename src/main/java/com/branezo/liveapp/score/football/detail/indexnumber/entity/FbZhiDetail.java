/*
 * Carries a compId, an indexNumber_type, a curPosition and a list of
 * IndexNumRes.DataBean.CompanyListBean entries, each as a public field with a getter and setter.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.entity;

import java.util.List;

public class FbZhiDetail {
        public String compId;
        public int indexNumber_type;
        /**
         * The int fields read 0 until set, while compId and companyList read null.
         */
        public int curPosition;
        public List<IndexNumRes.DataBean.CompanyListBean> companyList;

    public int getCurPosition() {
        return curPosition;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public int getIndexNumber_type() {
        return indexNumber_type;
    }

    public void setIndexNumber_type(int indexNumber_type) {
        this.indexNumber_type = indexNumber_type;
    }

    /**
     * Returns the stored list reference, not a copy.
     */
    public List<IndexNumRes.DataBean.CompanyListBean> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<IndexNumRes.DataBean.CompanyListBean> companyList) {
        this.companyList = companyList;
    }
}
