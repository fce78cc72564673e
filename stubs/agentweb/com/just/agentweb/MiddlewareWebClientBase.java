// Stand-in for the AgentWeb library (not served by any registry here): only the members this app calls.
package com.just.agentweb;

import android.webkit.WebViewClient;

/** A web client meant to sit in a chain of clients; here a plain WebViewClient. */
public class MiddlewareWebClientBase extends WebViewClient {
}
