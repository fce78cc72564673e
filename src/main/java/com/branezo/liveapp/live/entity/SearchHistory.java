package com.branezo.liveapp.live.entity;

import java.util.List;

public class SearchHistory {

    public List<Object> history;

    public List<Object> getHistory() {
        return history;
    }

    public void setHistory(List<Object> history) {
        this.history = history;
    }
}
