/*
 * Response carrying one post in full: author, title, body, image list, circle, counters, and the
 * like, collect and follow flags. Setters exist only for commentNum, likeNum, hasLike, collect and
 * follow. Those are the values meant to change after parsing; everything else is read through
 * getters.
 */
package com.branezo.liveapp.community.entity;

import java.util.List;

public class PostDetailRes {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int id;
        /**
         * userId is an int here, while InfoLikeReq declares userId as a String. One cannot be
         * assigned to the other without conversion.
         */
        public int userId;
        public String userName;
        public String userImg;
        public String title;
        public String content;
        /**
         * imageList is null when the response leaves it out. Check it before iterating or taking
         * its size.
         */
        public List<String> imageList;
        public int circleId;
        public String circleName;
        public String circleLogo;
        public int commentNum;
        public int likeNum;
        public int hasLike;
        public int collect;
        public int follow;
        public int readCount;
        /**
         * auditStatus is a boxed Integer, unlike the other numeric fields, so a value never set
         * stays null instead of 0. Unboxing it without a null check throws NullPointerException.
         */
        public Integer auditStatus;
        public String pushTimeStr;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public int getCircleId() {
            return circleId;
        }

        public String getCircleName() {
            return circleName;
        }

        public String getCircleLogo() {
            return circleLogo;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getHasLike() {
            return hasLike;
        }

        public int getCollect() {
            return collect;
        }

        public int getFollow() {
            return follow;
        }

        public int getReadCount() {
            return readCount;
        }

        public Integer getAuditStatus() {
            return auditStatus;
        }

        public String getPushTimeStr() {
            return pushTimeStr;
        }

        /**
         * Only the counters and flags below can be changed through methods. Adjust likeNum
         * together with hasLike so the count matches the flag.
         */
        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setHasLike(int hasLike) {
            this.hasLike = hasLike;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }
    }
}
