/*
 * Callbacks that message binders use to report taps and long presses on parts of a chat row; the
 * base binder calls clickIcon, clickSelected and clickSource.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.View;

import com.dralario.chat.ui.chat.model.ChatMessage;

public interface ChatClickListener {

    void clickIcon(int position, ChatMessage model);
    /**
     * Receives the message's source id string, and the base binder calls it only when that id
     * differs from the current user's id.
     */
    void clickSource(String fromId);
    void clickImage(int position, String picture);
    void onClickVideo(int position, String video);
    void clickFile(int position, ChatMessage model);
    void clickSelected(int position, ChatMessage model);

    void longClickMessage(View view, int position, ChatMessage model);
    void longClickVideo(View view, int position, ChatMessage model);
    void longClickImage(View view, int position, ChatMessage model);
    /**
     * 点击回复
     * @param message
     */
    void onClickQuote(String message);


}
