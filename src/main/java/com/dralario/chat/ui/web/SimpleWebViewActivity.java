/*
 * Displays a bundled HTML page in the WebView when the base activity calls initView. The stored
 * country code picks between the Chinese and the English asset file. The screen uses a white
 * status bar with dark status-bar text.
 */
package com.dralario.chat.ui.web;

import android.graphics.Color;
import android.webkit.WebView;

import butterknife.BindView;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.utils.MMKVUtils;

public class SimpleWebViewActivity extends BaseActivity {

    @BindView(R.id.web)
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }
    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont(){
        return true;
    }

    @Override
    public void initView() {
      initWebView();
    }

    private void initWebView() {
        // If the key is missing, the code falls back to "zh", so the Chinese page is the default;
        // equalsIgnoreCase also accepts "ZH".
        String countryCode = MMKVUtils.getString("key_country_code", "zh");
        boolean isChinese= countryCode.equalsIgnoreCase("zh");
        String url="file:///android_asset/html/"+(isChinese?"UserAgreement.html":"UserAgreement_en.html");
        webView.loadUrl(url);
    }

    @Override
    public void initData() {

    }



}
