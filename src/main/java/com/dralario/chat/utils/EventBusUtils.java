/*
 * Checks isRegistered before each call on the default EventBus, so repeated register or unregister
 * calls leave at most one registration and never double-register.
 */
package com.dralario.chat.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers a subscriber once and unregisters it only if registered.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
