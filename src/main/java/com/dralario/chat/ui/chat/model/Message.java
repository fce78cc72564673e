/*
 * Generic wrapper pairing an integer result code with a payload of type T.
 */
package com.dralario.chat.ui.chat.model;

public class Message<T> {
    public int code;
    public T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
