/*
 * Holds a post's title and id. It has setters, so entries can be built in code as well as parsed.
 */
package com.branezo.liveapp.community.entity;

public class FinePostBean {
    public String title;
    public int postId;

    public String getTitle() {
        return title;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
