/*
 * Shows either the user agreement or the privacy page inside an in-app WebView. The choice depends
 * on an integer type passed in the launching Intent. enter builds that Intent. initView configures
 * the WebView, and initData picks the title and URL from the type. The back icon closes the
 * screen.
 */
package com.branezo.liveapp.mine.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.utils.ResourceUtils;

public class AgreementPrivacyActivity extends BaseActivity {

    /**
     * These are the Intent extra keys that enter writes and initData reads.
     */
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_TITLE = "KEY_TITLE";
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.webView)
    public WebView webView;

    /**
     * A value of 0 selects the user agreement; any other value selects the privacy page.
     */
    public int type;

    /**
     * The caller's title travels under KEY_TITLE, but the visible title is set from a string
     * resource chosen by type.
     */
    public static void enter(Activity activity, String title, int type) {
        Intent intent = new Intent(activity, AgreementPrivacyActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_TITLE, title);
        activity.startActivity(intent);
    }


    @Override
    public void initData() {
        // When the extra is missing the default is 0, so a bare launch shows the agreement page.
        type = getIntent().getIntExtra(KEY_TYPE, 0);
        if (type == 0) {
            tvTitle.setText(ResourceUtils.getString(R.string.user_agreement));
            webView.loadUrl("https://m.portal.example/user/agreement/xy");
        } else {
            tvTitle.setText(ResourceUtils.getString(R.string.privacy));
            webView.loadUrl("https://m.portal.example/user/agreement/ys");
        }
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // LOAD_NO_CACHE makes every open fetch the page again instead of showing a stored copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // setMixedContentMode exists only from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // The page lifecycle callbacks only delegate to the superclass; they have no behaviour of
        // their own.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }


            // Loading the link here and returning true keeps navigation inside this WebView rather
            // than handing the URL to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    /**
     * These are BaseActivity hooks: a white status bar paired with dark status bar content.
     */
    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    /**
     * initView only sets up the WebView; the page itself is loaded in initData.
     */
    @Override
    public void initView() {
        initWebView();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
