/*
 * Holds the detail of one item: title, content, images, author name, id and logo, creation time,
 * type, column number, counters for follow, likes, comments and collect, a like flag and a list of
 * labels. Every DataBean field has a getter. Only the counters and likeState have setters, so the
 * other values stay as received unless a public field is written directly.
 */
package com.branezo.liveapp.imformation.entity;

import java.util.List;

public class InfoDetailRes {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int id;
        public String title;
        public String content;
        public List<String> images;
        public String author;
        public int authorId;
        public String authorLogo;
        /**
         * createTime is kept as a String exactly as received; nothing here parses or formats it.
         */
        public String createTime;
        public int type;
        public String columnNo;
        public int follow;
        /**
         * likes and likeState are independent. For example, calling setLikeState(true) when likes
         * is 10 leaves likes at 10 unless setLikes(11) is also called.
         */
        public int likes;
        public int comments;
        public int collect;
        public boolean likeState;
        public List<LabelsBean> labels;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImages() {
            return images;
        }

        public String getAuthor() {
            return author;
        }

        public int getAuthorId() {
            return authorId;
        }

        public String getAuthorLogo() {
            return authorLogo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getType() {
            return type;
        }

        public String getColumnNo() {
            return columnNo;
        }

        public int getFollow() {
            return follow;
        }

        public int getLikes() {
            return likes;
        }

        public int getComments() {
            return comments;
        }

        public int getCollect() {
            return collect;
        }

        public boolean isLikeState() {
            return likeState;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public void setLikeState(boolean likeState) {
            this.likeState = likeState;
        }
    }

    /**
     * LabelsBean is nested in InfoDetailRes, not in DataBean, so it is referred to as
     * InfoDetailRes.LabelsBean.
     */
    public static class LabelsBean {
        public String logo;
        public String name;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }
}
