/*
 * Carries one int chatId; the no-argument constructor leaves it at 0.
 */
package com.branezo.liveapp.message.entity;

public class SetReadEvent {
    public int chatId;

    public SetReadEvent() {
    }

    public SetReadEvent(int chatId) {
        this.chatId = chatId;
    }

    public int getChatId() {
        return chatId;
    }
}
