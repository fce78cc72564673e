/*
 * Holds one row of the ASSOCIATED_ACCOUNT table as read and written by AssociatedAccountDao. It
 * has a key and two user ids, all boxed so a SQL NULL maps to null.
 */
package com.dralario.chat.ui.mine.model;

public class AssociatedAccount {
    public Long id;
    public Long userId;
    public Long otherUserId;

    public Long getId() {
        return id;
    }

    public Long getUserId() {
        return userId;
    }

    public Long getOtherUserId() {
        return otherUserId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setOtherUserId(Long otherUserId) {
        this.otherUserId = otherUserId;
    }
}
