package com.dralario.chat.widget.popup;

import android.content.Context;

import com.branezo.keyborad.EmojiClickListener;

/**
 * The long-press menu of a chat message (copy, reply, forward, recall, delete, multi-select,
 * pin; emoji replies in groups): the same as the app's message.util.ChatMenuPopup, which it joins.
 */
public class ChatMenuPopup extends com.branezo.liveapp.message.util.ChatMenuPopup {
    public ChatMenuPopup(Context context, int msgType, boolean showRecall, boolean isSelf, boolean isBurnMsg, boolean isVoiceMsg,
                         boolean showToppingMsgBtn, boolean isTop, OnMenuClickListener onMenuClickListener) {
        super(context, msgType, showRecall, isSelf, isBurnMsg, isVoiceMsg, showToppingMsgBtn, isTop, onMenuClickListener);
    }

    public ChatMenuPopup(Context context, int msgType, boolean showRecall, boolean isSelf, boolean isBurnMsg, boolean isVoiceMsg,
                         boolean showToppingMsgBtn, boolean isTop, OnMenuClickListener onMenuClickListener,
                         EmojiClickListener emojiClickListener) {
        super(context, msgType, showRecall, isSelf, isBurnMsg, isVoiceMsg, showToppingMsgBtn, isTop, onMenuClickListener, emojiClickListener);
    }
}
