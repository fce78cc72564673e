// Stand-in for the AgentWeb library (not served by any registry here): only the members this app calls.
package com.just.agentweb;

/** A chrome client meant to sit in a chain of clients; here a plain WebChromeClient. */
public class MiddlewareWebChromeBase extends WebChromeClient {
}
