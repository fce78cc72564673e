// Stand-in for the AgentWeb library (not served by any registry here): only the members this app calls.
package com.just.agentweb;

/** Settings of the web client AgentWeb installs. */
public class DefaultWebClient {
    /** What a link to another app does: ASK shows a dialog before leaving the page. */
    public enum OpenOtherPageWays { ASK }
}
