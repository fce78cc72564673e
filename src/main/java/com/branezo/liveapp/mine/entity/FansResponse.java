/*
 * A list of fans plus a total; the getter returns the held list itself, not a copy.
 */
package com.branezo.liveapp.mine.entity;

import java.util.List;

public class FansResponse {
    public List<Fans> list;
    public int total;

    public List<Fans> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
