/*
 * Wraps a list of live history entries, with no paging fields.
 */
package com.branezo.liveapp.mine.entity;

import java.util.List;

public class LiveHistoryResponse {
    public List<LiveHistory> list;

    public List<LiveHistory> getList() {
        return list;
    }
}
