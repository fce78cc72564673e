/*
 * Wraps a list of ChatMessage records that can be read and replaced through its getter and setter.
 */
package com.dralario.chat.ui.contact.model;

import com.dralario.chat.ui.chat.model.ChatMessage;
import java.util.List;

public class SearchPhotoResponse {
    public List<ChatMessage> records;

    public List<ChatMessage> getRecords() {
        return records;
    }

    public void setRecords(List<ChatMessage> records) {
        this.records = records;
    }
}
