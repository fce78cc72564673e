/*
 * One notice entry with the user's id, name and image, a title, content, two time strings,
 * feedback images and a feedback reply, plus an optional extra part giving a post's type, title
 * and id.
 */
package com.branezo.liveapp.mine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The class and its nested ExtraBean both implement Serializable, so a notice can be serialized
 * with its extra; feedbackImg must then hold a list class that is itself serializable.
 */
public class NoticesListBean implements Serializable {
    public int userId;
    /**
     * extra may be null, in which case getExtra().getPostId() throws NullPointerException, so
     * check it before reading the post fields.
     */
    public ExtraBean extra;
    public String title;
    public String pushTimeStr;
    public String content;
    public List<String> feedbackImg;
    public String feedbackReply;
    public String userName;
    public String createTime;
    public String userImg;

    public int getUserId() {
        return userId;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public String getTitle() {
        return title;
    }

    public String getPushTimeStr() {
        return pushTimeStr;
    }

    public String getContent() {
        return content;
    }

    public List<String> getFeedbackImg() {
        return feedbackImg;
    }

    public String getFeedbackReply() {
        return feedbackReply;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserImg() {
        return userImg;
    }

    public static class ExtraBean implements Serializable {
        public int postType;
        public String postTitle;
        public int postId;

        public int getPostType() {
            return postType;
        }

        public String getPostTitle() {
            return postTitle;
        }

        public int getPostId() {
            return postId;
        }
    }
}
