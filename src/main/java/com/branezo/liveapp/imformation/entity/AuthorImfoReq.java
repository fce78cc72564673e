/*
 * Narrows InfoReq to an author lookup: the overriding accessors read and write the authorId field
 * declared here.
 */
package com.branezo.liveapp.imformation.entity;

public class AuthorImfoReq extends InfoReq {

    /**
     * 作者id
     */
    public int authorId;

    @Override
    public int getAuthorId() {
        return authorId;
    }

    @Override
    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }
}
