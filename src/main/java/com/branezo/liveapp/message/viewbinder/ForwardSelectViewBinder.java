package com.branezo.liveapp.message.viewbinder;

/**
 * The same as the chat library's ForwardSelectViewBinder, which it joins.
 */
public class ForwardSelectViewBinder extends com.dralario.chat.ui.contact.adapter.ForwardSelectViewBinder {
}
