/*
 * One page of banned users with a total count and a next value; list is null unless assigned.
 */
package com.branezo.liveapp.mine.entity;

import java.util.List;

public class BannedUserResponse {
    public int next;
    public List<BannedUser> list;
    public int total;

    public int getNext() {
        return next;
    }

    public List<BannedUser> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
