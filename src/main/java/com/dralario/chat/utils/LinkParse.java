package com.dralario.chat.utils;

import android.app.Activity;
import android.net.Uri;

/**
 * Handles a scanned or recognised QR text: the same as the app's message.util.LinkParse (PC
 * login, friend cards, other links in the browser), which it calls; group links come back to
 * the listener.
 */
public class LinkParse {

    public interface OnLinkParseListener {
        void onParseSuccess(Uri uri);
    }

    public static void parseLink(Activity activity, String data, OnLinkParseListener listener) {
        com.branezo.liveapp.message.util.LinkParse.parseLink(activity, data, listener::onParseSuccess);
    }
}
