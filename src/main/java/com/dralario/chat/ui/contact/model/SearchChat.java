/*
 * Collects search-hit messages under one chat. icon, name, id and type describe the chat,
 * chatHistoryList holds the ChatMessage entries, and size mirrors their count. Entries come in
 * through addMessage, which also keeps size up to date.
 */
package com.dralario.chat.ui.contact.model;

import com.dralario.chat.ui.chat.model.ChatMessage;
import java.util.ArrayList;
import java.util.List;

public class SearchChat {
    public String chatIcon;
    public String chatName;
    /**
     * Updated only by addMessage, so assigning chatHistoryList directly leaves size stale until
     * the next add.
     */
    public int size;
    public long chatId;
    /**
     * Public and typed as ArrayList, not List. It stays null until the first addMessage call.
     */
    public ArrayList<ChatMessage> chatHistoryList;
    public int chatType;

    public String getChatIcon() {
        return chatIcon;
    }

    public String getChatName() {
        return chatName;
    }

    public int getSize() {
        return size;
    }

    public long getChatId() {
        return chatId;
    }

    public ArrayList<ChatMessage> getChatHistoryList() {
        return chatHistoryList;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public void setChatIcon(String chatIcon) {
        this.chatIcon = chatIcon;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    /** Adds one matching message to this chat and keeps size equal to the number of matches. */
    public void addMessage(ChatMessage message) {
        // The list is created on the first add, so a SearchChat with no messages keeps a null list
        // and size 0.
        if (chatHistoryList == null) {
            chatHistoryList = new ArrayList<>();
        }
        chatHistoryList.add(message);
        // size is recomputed from the list rather than incremented, so it also counts entries
        // placed in the public list beforehand. For example, a list of 3 plus one add gives size
        // 4.
        size = chatHistoryList.size();
    }

}
