/*
 * Keeps search terms in a list that starts empty rather than null, though setHistory may replace
 * it with null.
 */
package com.branezo.liveapp.live.entity;

import java.util.ArrayList;
import java.util.List;

public class SearchHistory {

    public List<String> history = new ArrayList<>();

    public List<String> getHistory() {
        return history;
    }

    public void setHistory(List<String> history) {
        this.history = history;
    }
}
