/*
 * Holds the paging values and the query text for the group search; the ints default to 0 and the
 * query to null until set, and no setter trims, checks or limits what it is given.
 */
package com.branezo.liveapp.group.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

/** Body of the group search. */
public class GroupSearchReq extends BaseExtBean {
    public int pageNum;
    public int pageSize;
    public String query;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
