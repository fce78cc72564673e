/*
 * A middleware chrome client for AgentWeb. Both the JavaScript alert and the progress callbacks
 * return or forward exactly what the base class gives, adding no behaviour.
 */
package com.branezo.liveapp.utils.agentweb.client;

import android.webkit.JsResult;
import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebChromeBase;

public class MiddlewareChromeClient extends MiddlewareWebChromeBase {
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }


}
