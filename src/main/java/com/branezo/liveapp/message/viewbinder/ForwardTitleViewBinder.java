package com.branezo.liveapp.message.viewbinder;

/**
 * The same as the chat library's ForwardTitleViewBinder, which it joins.
 */
public class ForwardTitleViewBinder extends com.dralario.chat.ui.contact.adapter.ForwardTitleViewBinder {
}
