/*
 * One set of FriendRequest entries plus an int next. Both have setters, so code can build or
 * replace the content in place.
 */
package com.dralario.chat.ui.contact.model;

import java.util.List;

public class NewFriendResponse {
    public List<FriendRequest> list;
    public int next;

    public List<FriendRequest> getList() {
        return list;
    }

    public void setList(List<FriendRequest> list) {
        this.list = list;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }
}
