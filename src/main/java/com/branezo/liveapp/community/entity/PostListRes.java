/*
 * Response for a page of posts: the post list, a next value, a total and a long maxTs. Each post
 * carries its author, time text, circle and parent-circle names, title, images, audit and chosen
 * flags, counters and ids. Here auditStatus is a primitive int, unlike the boxed one in
 * PostDetailRes, so an unset value reads as 0 rather than null.
 */
package com.branezo.liveapp.community.entity;

import java.util.List;

public class PostListRes {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<PostListBean> postList;
        public int next;
        public int total;
        /**
         * maxTs is a long, so values above 2147483647, such as millisecond timestamps, fit without
         * the wrap an int would give.
         */
        public long maxTs;

        public List<PostListBean> getPostList() {
            return postList;
        }

        public int getNext() {
            return next;
        }

        public int getTotal() {
            return total;
        }

        public long getMaxTs() {
            return maxTs;
        }

        public static class PostListBean {
            public String userImg;
            public String userName;
            public String pushTimeStr;
            public String circleName;
            public String parentCircle;
            public String title;
            /**
             * imageList is null unless set. setImageList stores the caller's list reference as is,
             * so later changes to that list show through here.
             */
            public List<String> imageList;
            public int auditStatus;
            public String circleLogo;
            public int likeNum;
            public int hasLike;
            public int commentNum;
            public int id;
            public int circleId;
            public int userId;
            /**
             * isChosen is an int flag. It reads 0 when never set, which looks the same as an
             * explicit 0.
             */
            public int isChosen;

            public String getUserImg() {
                return userImg;
            }

            public String getUserName() {
                return userName;
            }

            public String getPushTimeStr() {
                return pushTimeStr;
            }

            public String getCircleName() {
                return circleName;
            }

            public String getParentCircle() {
                return parentCircle;
            }

            public String getTitle() {
                return title;
            }

            public List<String> getImageList() {
                return imageList;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public String getCircleLogo() {
                return circleLogo;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public int getHasLike() {
                return hasLike;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public int getId() {
                return id;
            }

            public int getCircleId() {
                return circleId;
            }

            public int getUserId() {
                return userId;
            }

            public int getIsChosen() {
                return isChosen;
            }

            /**
             * Change hasLike and likeNum together so the count stays consistent with the flag.
             */
            public void setHasLike(int hasLike) {
                this.hasLike = hasLike;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            /**
             * These setters let an entry be filled field by field in code. parentCircle,
             * auditStatus, circleLogo, circleId, userId and isChosen have no setter and can only
             * be set through their public fields.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setPushTimeStr(String pushTimeStr) {
                this.pushTimeStr = pushTimeStr;
            }

            public void setCircleName(String circleName) {
                this.circleName = circleName;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setImageList(List<String> imageList) {
                this.imageList = imageList;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }
        }
    }
}
