// Stand-in for the AgentWeb library (not served by any registry here): only the members this app calls.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView put into a parent view with a thin progress line on top, an error page for failed
 * loads (a tap on it reloads), extra HTTP headers for given URLs, and handling of links that are
 * not web pages (asked before opening another app, or dropped when intercepted).
 */
public class AgentWeb {
    public enum SecurityType { STRICT_CHECK }

    /** Gives the WebView. */
    public class WebCreator {
        public WebView getWebView() {
            return webView;
        }
    }

    /** Gives the WebView's settings. */
    public class AgentWebSettings {
        public WebSettings getWebSettings() {
            return webView.getSettings();
        }
    }

    private final Activity activity;
    private final FrameLayout frame;
    private final WebView webView;
    private final ProgressBar progress;
    private View errorView;
    private final Map<String, Map<String, String>> headers;
    private final boolean interceptUnknownUrl;
    private final DefaultWebClient.OpenOtherPageWays openOtherPageWays;
    private String lastUrl;

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    private AgentWeb(AgentBuilder b) {
        activity = b.activity;
        headers = b.headers;
        interceptUnknownUrl = b.interceptUnknownUrl;
        openOtherPageWays = b.openOtherPageWays;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(100);
        if (b.indicatorColor != 0) progress.setProgressTintList(android.content.res.ColorStateList.valueOf(b.indicatorColor));
        int height = (int) (Math.max(1, b.indicatorHeight) * activity.getResources().getDisplayMetrics().density);
        frame.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        progress.setVisibility(View.GONE);
        if (b.errorLayout != 0) {
            errorView = LayoutInflater.from(activity).inflate(b.errorLayout, frame, false);
            View reload = b.errorClickId == -1 ? errorView : errorView.findViewById(b.errorClickId);
            if (reload != null) reload.setOnClickListener(v -> {
                errorView.setVisibility(View.GONE);
                if (lastUrl != null) load(lastUrl);
            });
            errorView.setVisibility(View.GONE);
            frame.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        webView.setWebViewClient(new Client());
        if (b.chromeClient != null) webView.setWebChromeClient(b.chromeClient);
        if (b.parent != null) {
            if (b.index < 0 || b.index > b.parent.getChildCount()) b.parent.addView(frame, b.layoutParams);
            else b.parent.addView(frame, b.index, b.layoutParams);
        }
    }

    private class Client extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleOther(request.getUrl());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progress.setProgress(10);
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progress.setProgress(100);
            progress.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame() && errorView != null) errorView.setVisibility(View.VISIBLE);
        }
    }

    /** Links that are not web pages: ask to open another app, or drop them when intercepting. */
    private boolean handleOther(Uri uri) {
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (scheme.equals("http") || scheme.equals("https") || scheme.equals("about")
                || scheme.equals("data") || scheme.equals("javascript") || scheme.equals("file")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        boolean canOpen = intent.resolveActivity(activity.getPackageManager()) != null;
        if (canOpen && openOtherPageWays == DefaultWebClient.OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(activity)
                    .setMessage("Open in another app?")
                    .setPositiveButton(android.R.string.ok, (d, w) -> {
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException ignored) {
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return true;
        }
        return interceptUnknownUrl || canOpen;
    }

    private void load(String url) {
        lastUrl = url;
        Map<String, String> extra = headers.get(url);
        if (extra != null) webView.loadUrl(url, extra);
        else webView.loadUrl(url);
    }

    /** Makes this ready for go(). */
    public AgentWeb ready() {
        // In this stub createAgentWeb() gives the AgentWeb itself and ready() returns it
        // unchanged, whereas in the AgentWeb library both give a separate prepared object and only
        // go() returns the AgentWeb.
        return this;
    }

    public AgentWeb go(String url) {
        if (url != null) load(url);
        return this;
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public AgentWebSettings getAgentWebSettings() {
        return new AgentWebSettings();
    }

    /** Removes the page from its parent and frees the WebView. */
    public void destroy() {
        if (frame.getParent() instanceof ViewGroup) ((ViewGroup) frame.getParent()).removeView(frame);
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.destroy();
    }

    /** Collects the settings of an AgentWeb; createAgentWeb() makes it. */
    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private int index = -1;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor;
        private int indicatorHeight = 2;
        private android.webkit.WebChromeClient chromeClient;
        private SecurityType securityType = SecurityType.STRICT_CHECK;
        private int errorLayout;
        private int errorClickId = -1;
        private final Map<String, Map<String, String>> headers = new HashMap<>();
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        /** The view the page goes into, at index (-1: last), with these layout params. */
        public AgentBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams lp) {
            this.parent = parent;
            this.index = index;
            this.layoutParams = lp;
            return this;
        }

        /** The progress line's colour (0: the theme's) and height in dp. */
        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            indicatorColor = color;
            indicatorHeight = heightDp;
            return this;
        }

        public AgentBuilder setWebChromeClient(android.webkit.WebChromeClient client) {
            chromeClient = client;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            securityType = type;
            return this;
        }

        /** Layout shown when the page fails to load; a tap on clickId (-1: anywhere) reloads. */
        public AgentBuilder setMainFrameErrorView(int layoutId, int clickId) {
            errorLayout = layoutId;
            errorClickId = clickId;
            return this;
        }

        /** Sends this header when loading url. */
        public AgentBuilder additionalHttpHeader(String url, String key, String value) {
            Map<String, String> map = headers.get(url);
            if (map == null) headers.put(url, map = new HashMap<>());
            map.put(key, value);
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        /** Links no app can open are dropped instead of being loaded. */
        public AgentBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public AgentWeb createAgentWeb() {
            if (layoutParams == null) layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return new AgentWeb(this);
        }
    }
}
