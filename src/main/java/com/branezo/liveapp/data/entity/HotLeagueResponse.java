package com.branezo.liveapp.data.entity;

import java.util.List;

public class HotLeagueResponse {

    public List<HotLeagueResponse.DataBean> data;

    public List<HotLeagueResponse.DataBean> getData() {
        return data;
    }

    public void setData(List<HotLeagueResponse.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public int hasEdit;

        public int getHasEdit() {
            return hasEdit;
        }

        public void setHasEdit(int hasEdit) {
            this.hasEdit = hasEdit;
        }
    }
}
