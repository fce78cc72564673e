/*
 * Callback contract for taps and long presses on chat message items such as files, avatars,
 * images, videos, sources, quotes and selection. Long-press callbacks also receive a View, while
 * image and video taps pass only a URL string.
 */
package com.branezo.liveapp.message.listener;

import android.view.View;

import com.dralario.chat.ui.chat.model.ChatMessage;

public interface ChatClickListener {

    void clickFile(int messageType, ChatMessage chatMessage);

    void clickIcon(int messageType, ChatMessage target);

    void clickImage(int messageType, String url);

    void longClickImage(View parentView, int messageType, ChatMessage chatMessage);

    void longClickMessage(View anchorView, int messageType, ChatMessage chatMessage);

    void longClickVideo(View anchorView, int messageType, ChatMessage chatMessage);

    void onClickVideo(int messageType, String url);

    void clickSource(String source);

    void onClickQuote(String source);

    void clickSelected(int position, ChatMessage chatMessage);

}
