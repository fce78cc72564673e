/*
 * Holds one page of a listing: data wraps the entries, a next value and a total count. Each
 * ListBean entry keeps read and comment counts, likes, a title, a column name, cover strings, a
 * cover type and a top value. Every field is public and has a getter. Only some ListBean fields
 * have setters, and ImfoRes and DataBean have none, so their values are changed by writing the
 * fields directly.
 */
package com.branezo.liveapp.imformation.entity;

import java.util.List;

public class ImfoRes {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<ListBean> list;
        /**
         * next and totalNumber are stored as given. Nothing here derives one from the other or
         * from the size of list.
         */
        public int next;
        public int totalNumber;

        public List<ListBean> getList() {
            return list;
        }

        public int getNext() {
            return next;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public static class ListBean {
            public int id;
            /**
             * reads and comments are ints, but likes is a String, so it has to be parsed before
             * any arithmetic.
             */
            public int reads;
            public String likes;
            public String columnName;
            public String title;
            /**
             * cover may hold any number of strings, including none. coverType is kept separately,
             * and nothing checks that it agrees with cover.
             */
            public List<String> cover;
            public int top;
            public int comments;
            public String coverType;

            public int getId() {
                return id;
            }

            public int getReads() {
                return reads;
            }

            public String getLikes() {
                return likes;
            }

            public String getColumnName() {
                return columnName;
            }

            public String getTitle() {
                return title;
            }

            public String getCoverType() {
                return coverType;
            }

            public void setCoverType(String coverType) {
                this.coverType = coverType;
            }

            public List<String> getCover() {
                return cover;
            }

            public int getTop() {
                return top;
            }

            public int getComments() {
                return comments;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCover(List<String> cover) {
                this.cover = cover;
            }

            public void setReads(int reads) {
                this.reads = reads;
            }

            public void setComments(int comments) {
                this.comments = comments;
            }

            public void setColumnName(String columnName) {
                this.columnName = columnName;
            }
        }
    }
}
