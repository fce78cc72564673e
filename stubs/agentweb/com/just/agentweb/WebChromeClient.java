// Stand-in for the AgentWeb library (not served by any registry here): only the members this app calls.
package com.just.agentweb;

/** The chrome client AgentWeb pages use; a plain android.webkit.WebChromeClient. */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
