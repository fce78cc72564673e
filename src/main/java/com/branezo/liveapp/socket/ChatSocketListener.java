package com.branezo.liveapp.socket;

/**
 * The socket callbacks are the chat module's ({@link com.dralario.chat.net.ChatSocketListener}).
 */
public interface ChatSocketListener extends com.dralario.chat.net.ChatSocketListener {
}
