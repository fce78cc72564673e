package com.branezo.liveapp.layout;

/**
 * The wrapping row layout manager is the chat module's ({@link com.dralario.chat.widget.AutoLineFeedLayoutManager}).
 */
public class AutoLineFeedLayoutManager extends com.dralario.chat.widget.AutoLineFeedLayoutManager {
}
