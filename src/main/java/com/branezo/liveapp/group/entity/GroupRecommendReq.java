/*
 * Holds the page number and page size for the recommended-groups request; both default to 0 until
 * set, and nothing here checks their range.
 */
package com.branezo.liveapp.group.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

/** Body of the recommended-groups request. */
public class GroupRecommendReq extends BaseExtBean {
    public int pageNum;
    public int pageSize;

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
}
