/*
 * Request body for reporting a post: the post id plus two numeric codes, one for the action type
 * and one for the reason.
 */
package com.branezo.liveapp.community.entity;

public class CommunityReportReq {
    public int postId;
    public int actionType;
    public int reason;

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }
}
