package com.branezo.liveapp.utils;

/**
 * The launcher badge helper is the chat module's ({@link com.dralario.chat.utils.BadgeUtils}).
 */
public class BadgeUtils extends com.dralario.chat.utils.BadgeUtils {
}
