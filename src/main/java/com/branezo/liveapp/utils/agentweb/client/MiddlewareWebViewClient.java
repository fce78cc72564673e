/*
 * A middleware web view client for AgentWeb that counts URL-loading checks and leaves each
 * decision to the base class.
 */
package com.branezo.liveapp.utils.agentweb.client;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebClientBase;

public class MiddlewareWebViewClient extends MiddlewareWebClientBase {

    /**
     * Shared by all instances and starting at 1; both overloads add one, so two checks make it 3.
     */
    public static int count = 1;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        count++;
        return super.shouldOverrideUrlLoading(view, request);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        count++;
        return super.shouldOverrideUrlLoading(view, url);
    }


}
