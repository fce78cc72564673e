/*
 * Wraps one list of IndexNumberEntity rows, the type IndexNumberAdapter displays; the list is null
 * until set.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.entity;

import java.util.List;

public class FbZhiMain {
    public List<IndexNumberEntity> list;

    public List<IndexNumberEntity> getList() {
        return list;
    }

    public void setList(List<IndexNumberEntity> list) {
        this.list = list;
    }
}
