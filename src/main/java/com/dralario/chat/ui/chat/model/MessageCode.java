/*
 * Holds only an integer result code, with no payload field.
 */
package com.dralario.chat.ui.chat.model;

public class MessageCode {
    public int code;

    public int getCode() {
        return code;
    }
}
