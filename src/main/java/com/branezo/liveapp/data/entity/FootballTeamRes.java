/*
 * Carries a list of DataBean entries whose only field is an integer type; the class stores
 * whatever arrives and gives that number no meaning or range.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class FootballTeamRes {

    public List<FootballTeamRes.DataBean> data;

    public List<FootballTeamRes.DataBean> getData() {
        return data;
    }

    public void setData(List<FootballTeamRes.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
