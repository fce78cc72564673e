/*
 * Wraps a list of ChatMessage objects, which is null until filled.
 */
package com.dralario.chat.ui.chat.model;

import java.util.List;

public class UnReadMsgResponse {
    public List<ChatMessage> list;

    public List<ChatMessage> getList() {
        return list;
    }
}
