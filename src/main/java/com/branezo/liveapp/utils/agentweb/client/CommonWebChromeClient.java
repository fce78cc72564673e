/*
 * A WebChromeClient for AgentWeb whose progress callback only passes on to the base class and adds
 * nothing.
 */
package com.branezo.liveapp.utils.agentweb.client;

import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

public class CommonWebChromeClient extends WebChromeClient {

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
