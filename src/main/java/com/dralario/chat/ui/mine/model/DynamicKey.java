/*
 * Carries a key string and an iv string as a pair; both are plain mutable fields with no checks.
 */
package com.dralario.chat.ui.mine.model;

public class DynamicKey {
    public String key;
    public String iv;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getIv() {
        return iv;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }
}
