/*
 * A fixed confirmation dialog built on `BaseDialog`, used when a forward hits a limit. It reuses
 * the base title and confirm button, restyling the title to the limit tip with 20dp side padding
 * and a plain typeface, and relabels confirm as send.
 */
package com.dralario.chat.widget.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;

public class ForwardLimitDialog extends BaseDialog {
    public ForwardLimitDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(R.string.title_forward_limit_tip);
        // Pads the title only at the sides so long tip text does not run to the dialog edges.
        tvTitle.setPadding(ResourceUtils.dp2px(20), 0, ResourceUtils.dp2px(20), 0);
        tvTitle.setTypeface(Typeface.DEFAULT);
        tvConfirm.setText(R.string.send);
    }

    /**
     * Returns no custom content view; the dialog shows only the base title and buttons.
     */
    @Override
    public View setContentView() {
        return null;
    }
}
