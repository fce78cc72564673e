/*
 * Holds a user id and a token; being Serializable, it can be put into Intent extras or Bundles.
 */
package com.dralario.chat.ui.mine.model;

import java.io.Serializable;

public class LoginResponse implements Serializable {
    public long userId;
    public String token;

    public long getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
