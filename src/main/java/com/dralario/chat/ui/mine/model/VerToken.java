/*
 * Holds one string named chet, with a plain getter and setter.
 */
package com.dralario.chat.ui.mine.model;

public class VerToken {
    public String chet;

    public String getChet() {
        return chet;
    }

    public void setChet(String chet) {
        this.chet = chet;
    }
}
