/*
 * Row object for the SAFE_PASSWORD table that SafePasswordDao writes and reads: a nullable Long id
 * key, an int type, a password string and a nullable Long userId.
 */
package com.dralario.chat.ui.mine.model;

public class SafePassword {
    public Long id;
    public int type;
    public String password;
    public Long userId;

    public SafePassword() {
    }

    /**
     * Leaves id and userId null, so an insert lets the table assign the id.
     */
    public SafePassword(int type, String password) {
        this.type = type;
        this.password = password;
    }

    public Long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getPassword() {
        return password;
    }

    public Long getUserId() {
        return userId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
