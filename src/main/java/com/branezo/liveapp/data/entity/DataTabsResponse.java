package com.branezo.liveapp.data.entity;

import java.util.List;

public class DataTabsResponse {

    public List<DataTab> data;

    public List<DataTab> getData() {
        return data;
    }

    public void setData(List<DataTab> data) {
        this.data = data;
    }
}
