/*
 * Request body for a reply: the post it belongs to, the parent it answers, and the text.
 */
package com.branezo.liveapp.community.entity;

public class CommunityReplyReq {
    public int parentId;
    public int postId;
    public String content;

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
