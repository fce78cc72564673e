/*
 * Fills a request for a page of entries related to a current one: setters store the platform,
 * current id, author, column number and a nested page number and size. There are no getters, so
 * values are read from the public fields. Nothing checks ranges, and pageParam stays null until
 * set.
 */
package com.branezo.liveapp.imformation.entity;

public class InfoDetailRecommendReq {
    public int platform;
    public int currentId;
    public PageParamBean pageParam;
    public String author;
    public String columnNo;

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setCurrentId(int currentId) {
        this.currentId = currentId;
    }

    public void setPageParam(PageParamBean pageParam) {
        this.pageParam = pageParam;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setColumnNo(String columnNo) {
        this.columnNo = columnNo;
    }

    public static class PageParamBean {
        public int pageNum;
        public int pageSize;

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
