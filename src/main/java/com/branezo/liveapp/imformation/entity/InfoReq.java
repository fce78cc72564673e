package com.branezo.liveapp.imformation.entity;

public class InfoReq {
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
