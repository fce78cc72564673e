/*
 * Forward-limit tip dialog that uses an empty TextView as its body and puts the message in the
 * title instead.
 */
package com.branezo.liveapp.message.util;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.dialog.BaseDialog;
import com.branezo.liveapp.utils.ResourceUtils;

public class ForwardLimitDialog extends BaseDialog {
    public ForwardLimitDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    public View setContentView() {
        return new TextView(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After the base onCreate runs, the title gets 20dp of side padding and the default
        // typeface, and the confirm button reads as send.
        super.onCreate(savedInstanceState);
        tvTitle.setText(R.string.title_forward_limit_tip);
        tvTitle.setPadding(ResourceUtils.dp2px(20), 0, ResourceUtils.dp2px(20), 0);
        tvTitle.setTypeface(Typeface.DEFAULT);
        tvConfirm.setText(R.string.send);
    }
}
