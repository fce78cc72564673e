/*
 * Displays a quote string full screen and closes when the text, the background or the back key is
 * used.
 */
package com.branezo.liveapp.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

public class FullScreenQuoteDialog extends AlertDialog {

    /**
     * Read only in onCreate, so it must be set before the dialog is first shown.
     */
    public String quote;

    public FullScreenQuoteDialog(Context context, String quote) {
        super(context, R.style.baseDialog);
        this.quote = quote;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_full_screen_quote_dialog);
        TextView tvQuote = findViewById(R.id.tv_quote);
        FrameLayout flRoot = findViewById(R.id.rl_root);
        tvQuote.setText(quote);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The window is sized to the screen's pixel width and height rather than to the
            // parent's size.
            params.width = ResourceUtils.getScreenWidth();
            params.height = ResourceUtils.getScreenHeight();
            window.setAttributes(params);
        }
        // Both the quote and the root frame dismiss, so a tap anywhere on the dialog closes it.
        tvQuote.setOnClickListener(v -> dismiss());
        flRoot.setOnClickListener(v -> dismiss());
        setCancelable(true);
    }
}
