/*
 * Shows the posting rules in a WebView inside a dialog sized to the screen, and records whether
 * the user accepts them. onCreate inflates the layout, binds views and sizes the window, and show
 * loads the page. Agree writes the key_agree_posting flag to SharedPreferences and then dismisses,
 * while Close only dismisses.
 */
package com.branezo.liveapp.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.SharedPreferencesUtil;

public class PostingAgreementDialog extends AlertDialog {

    public PostingAgreementDialog(Context context) {
        super(context, R.style.baseDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_posting_agreement);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // Example: a screen 1080px wide and 2000px tall, with dp2px(30) = 90, gives a window
            // 990 by 1400.
            windowParams.width = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(30);
            windowParams.height = (int) (ResourceUtils.getScreenHeight() * 0.7f);
            window.setAttributes(windowParams);
        }

    }

    @Override
    public void show() {
        // super.show runs onCreate on first display, and that is what binds webView, so loading
        // must come after it. Each show reloads the page.
        super.show();
        webView.loadUrl("https://m.app-host.example/user/agreement/sqgz");
    }

    @BindView(R.id.webView)
    public WebView webView;

    @OnClick({R.id.iv_close, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_agree:
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_agree_posting", true);
                dismiss();
                break;
        }
    }
}
