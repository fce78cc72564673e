/*
 * Wraps a Serializable list of HotWord entries, and the list is null until it is set.
 */
package com.branezo.liveapp.live.entity;

import java.io.Serializable;
import java.util.List;

public class LiveHotWordList implements Serializable {

    public List<HotWord> list;

    public List<HotWord> getList() {
        return list;
    }

    public void setList(List<HotWord> list) {
        this.list = list;
    }
}
