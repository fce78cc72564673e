/*
 * Holds an int code and a message string, each with a getter and setter. code reads 0 until
 * assigned.
 */
package com.branezo.liveapp.score.basketball.chat.entity;

public class ChatContent {

    public int code;
    public String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
