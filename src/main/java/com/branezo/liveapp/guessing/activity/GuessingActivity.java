/*
 * Shows a web page in a WebView and lets that page call back into the app. enter() passes the URL
 * as an intent extra, and initData loads it, or shows a toast and finishes when the extra is
 * empty. initView turns on JavaScript, tags the user agent and exposes this activity to page
 * script as "KQT". The WebViewClient records each page that starts loading, and getAppInfo uses
 * that URL to decide whether to hand the login token to the page. onDestroy detaches and destroys
 * the WebView.
 */
package com.branezo.liveapp.guessing.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.entity.AutoLogin;
import com.branezo.liveapp.guessing.bean.GuessingBean;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.AppUtil;

/**
 * 猜球
 */
public class GuessingActivity extends BaseActivity {

    @BindView(R.id.webView)
    public WebView webView;

    public static final String EXTRA_URL = "EXTRA_URL";

    /**
     * Reference origin for isEntryOrigin, set only from a non-empty intent URL; while it is null
     * every origin check fails and no token is handed out.
     */
    private String entryUrl;
    /**
     * Written by onPageStarted on the UI thread and read by getAppInfo, which WebView calls on its
     * own background thread, hence volatile.
     */
    private volatile String currentUrl;

    public static void enter(Context context, String url) {
        Intent intent = new Intent(context, GuessingActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guessing;
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (StringUtils.isNotNull(url)) {
            entryUrl = url;
            webView.loadUrl(url);
        } else {
            toast("活动地址不存在");
            finish();
        }
    }

    @Override
    public void initView() {
        WebSettings wSet = webView.getSettings();
        wSet.setJavaScriptEnabled(true);
        wSet.setJavaScriptCanOpenWindowsAutomatically(true);
        final String userAgent = webView.getSettings().getUserAgentString();
        // Keeps the stock agent string and adds a marker, so a default agent ending in
        // "Safari/537.36" becomes "Safari/537.36/kqtAPP".
        final String newUserAgent = userAgent + "/" + "kqtAPP";
        webView.getSettings().setUserAgentString(newUserAgent);
        // Page script reaches popView and getAppInfo through window.KQT, and only methods
        // annotated @JavascriptInterface are callable.
        webView.addJavascriptInterface(this, "KQT");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                currentUrl = url;
                super.onPageStarted(view, url, favicon);
            }
        });
        // The check is strictly greater than 21, so this applies from API 22 upward.
        if (Build.VERSION.SDK_INT > 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setBlockNetworkImage(false);
    }

    @JavascriptInterface
    public void popView() {
        finish();
    }

    @JavascriptInterface
    public String getAppInfo() {
        GuessingBean bean = new GuessingBean();
        // The token is only filled in when the user is logged in and the page now loading has the
        // entry URL's origin. Every other case, including a blank or missing token, yields an
        // empty string, so pages on other hosts never receive it.
        if (LoginService.isAutoLogin() && isEntryOrigin(currentUrl)) {
            AutoLogin autoLogin = LoginService.getLogin();
            if (autoLogin != null) {
                String token = autoLogin.getToken();
                if (StringUtils.isNotNull(token)) {
                    bean.setToken(token);
                } else {
                    bean.setToken("");
                }
            } else {
                bean.setToken("");
            }
        } else {
            bean.setToken("");
        }
        bean.setPlatform(3);
        // The channel id must be a decimal integer string, or parseInt throws and no JSON reaches
        // the page.
        bean.setChannelId(Integer.parseInt(AppUtil.getChannelId()));
        return JSON.toJSONString(bean);
    }

    private boolean isEntryOrigin(String url) {
        if (entryUrl == null || url == null) {
            return false;
        }
        Uri entry = Uri.parse(entryUrl);
        Uri page = Uri.parse(url);
        return entry.getScheme() != null && entry.getHost() != null
                && entry.getScheme().equalsIgnoreCase(page.getScheme())
                && entry.getHost().equalsIgnoreCase(page.getHost())
                && entry.getPort() == page.getPort();
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }
}
