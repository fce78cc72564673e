/*
 * Response for a page of comments: the comments themselves, a next value and a total count. Each
 * comment carries its author, time text, like state and count, reply count and nested child
 * replies, plus the ids and names of its circle and post. Comments and child replies implement
 * Serializable, so a comment can be put into an Intent or Bundle whole. The outer DataBean and the
 * response itself do not implement it.
 */
package com.branezo.liveapp.community.entity;

import java.io.Serializable;
import java.util.List;

public class CommunityReplyRes {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<CommentsBean> comments;
        public int next;
        public int totalNum;

        public List<CommentsBean> getComments() {
            return comments;
        }

        public int getNext() {
            return next;
        }

        public int getTotalNum() {
            return totalNum;
        }

        /**
         * Serialization walks the whole object graph, so the element type of children must stay
         * Serializable too. Otherwise writing a comment fails at runtime with
         * NotSerializableException.
         */
        public static class CommentsBean implements Serializable {
            public String userImg;
            public String userName;
            public String pushTimeStr;
            public int likeNum;
            /**
             * hasLike is an int flag rather than a boolean. setHasLike and setLikeNum are the only
             * setters for the like state, so change both together to keep the flag and the count
             * consistent.
             */
            public int hasLike;
            public String content;
            public int showReply;
            public String toUserName;
            public int replyNum;
            /**
             * Nothing here initializes this list, so it stays null unless the response fills it.
             * Check it before iterating.
             */
            public List<ChildrenBean> children;
            public int id;
            public String circleName;
            public int circleId;
            public String postTitle;
            public int postId;

            public String getUserImg() {
                return userImg;
            }

            public String getUserName() {
                return userName;
            }

            public String getPushTimeStr() {
                return pushTimeStr;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public int getHasLike() {
                return hasLike;
            }

            public String getContent() {
                return content;
            }

            public int getShowReply() {
                return showReply;
            }

            public String getToUserName() {
                return toUserName;
            }

            public int getReplyNum() {
                return replyNum;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public int getId() {
                return id;
            }

            public String getCircleName() {
                return circleName;
            }

            public int getCircleId() {
                return circleId;
            }

            public String getPostTitle() {
                return postTitle;
            }

            public int getPostId() {
                return postId;
            }

            public void setHasLike(int hasLike) {
                this.hasLike = hasLike;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            /**
             * Among the comment's fields, only replyNum, hasLike and likeNum have setters. Every
             * other field is read through its getter.
             */
            public void setReplyNum(int replyNum) {
                this.replyNum = replyNum;
            }

            /**
             * A nested reply holds only a subset of the comment's fields: id, names, content and
             * showReply. It has no avatar, time, likes or children of its own, so this model nests
             * replies just one level deep.
             */
            public static class ChildrenBean implements Serializable {
                public int id;
                public String userName;
                public String toUserName;
                public String content;
                public int showReply;

                public int getId() {
                    return id;
                }

                public String getUserName() {
                    return userName;
                }

                public String getToUserName() {
                    return toUserName;
                }

                public String getContent() {
                    return content;
                }

                public int getShowReply() {
                    return showReply;
                }
            }
        }
    }
}
