package com.dralario.chat.ui.chat.adapter;

/**
 * The same as the app's EmojiReplyViewBinder, which it joins.
 */
public class EmojiReplyViewBinder extends com.branezo.liveapp.message.viewbinder.EmojiReplyViewBinder {
}
