/*
 * Shows a quoted text stretched over the whole screen. The quote is given in the constructor and
 * copied into the text view once in `onCreate`. The window is sized to the screen's width and
 * height, and a tap on the text or the root view, back, or an outside touch closes the dialog.
 */
package com.dralario.chat.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;

public class FullScreenQuoteDialog extends AlertDialog {
    /**
     * Read only in `onCreate`, so assigning it after the dialog has been created does not change
     * the text shown.
     */
    public String quote;

    public FullScreenQuoteDialog(Context context,String quote) {
        super(context, R.style.baseDialog);
        this.quote = quote;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_full_screen_quote_dialog);
        TextView tvQuote = findViewById(R.id.tv_quote);
        FrameLayout rlRoot = findViewById(R.id.rl_root);
        tvQuote.setText(quote);
        Window window = this.getWindow();
        if (window != null) {
            // Setting both dimensions to the screen size makes the dialog cover the whole display
            // instead of wrapping its content.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ResourceUtils.getScreenWidth();
            layoutParams.height = ResourceUtils.getScreenHeight();
            window.setAttributes(layoutParams);
        }
        // Both the text and its container dismiss on tap, so a touch anywhere on the dialog closes
        // it.
        tvQuote.setOnClickListener(v -> dismiss());
        rlRoot.setOnClickListener(v -> dismiss());
        // Also lets the back key and outside touches cancel the dialog.
        setCancelable(true);
    }
}
