/*
 * Holds a paged query for one author: an author id, a platform value and a nested page number and
 * size, each read and written through a getter and setter over a public field. Nothing checks the
 * values, so a page number or size of 0 or less is stored as given.
 */
package com.branezo.liveapp.imformation.entity;

public class InfoReq {
    public int authorId;
    public int platform;
    /**
     * pageParam is null until setPageParam is called, so code reading its fields must set it
     * first.
     */
    public PageParamBean pageParam;

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public PageParamBean getPageParam() {
        return pageParam;
    }

    public void setPageParam(PageParamBean pageParam) {
        this.pageParam = pageParam;
    }

    public static class PageParamBean {
        public int pageNum;
        public int pageSize;

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
