/*
 * One page of notices with a next value and four integer marks: comment, system, feedback and
 * like.
 */
package com.branezo.liveapp.mine.entity;

import java.util.List;

public class UserNoticeResp {
    /**
     * The marks are plain ints that default to zero; their meaning lies with the code that reads
     * them.
     */
    public int commentMark;
    public int sysMark;
    public int feedbackMark;
    public int next;
    public List<NoticesListBean> notices;
    public int likeMark;

    public int getCommentMark() {
        return commentMark;
    }

    public int getSysMark() {
        return sysMark;
    }

    public int getFeedbackMark() {
        return feedbackMark;
    }

    public int getNext() {
        return next;
    }

    public List<NoticesListBean> getNotices() {
        return notices;
    }

    public int getLikeMark() {
        return likeMark;
    }
}
