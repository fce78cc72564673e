/*
 * Holds three strings, chet, coox and cooy, which are read through getters and have no setters.
 */
package com.dralario.chat.ui.mine.model;

public class SlidingVer {
    public String chet;
    public String coox;
    public String cooy;

    public String getChet() {
        return chet;
    }

    public String getCoox() {
        return coox;
    }

    public String getCooy() {
        return cooy;
    }
}
