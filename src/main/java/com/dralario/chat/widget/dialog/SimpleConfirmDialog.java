/*
 * Confirmation dialog whose body is a single message TextView built in code and handed to the base
 * dialog through setContentView. Callers set the message with setTip and can remove the title with
 * hideTitle.
 */
package com.dralario.chat.widget.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;

public class SimpleConfirmDialog extends BaseDialog {
    /**
     * Null until setContentView runs, so either setTip call before then has no effect.
     */
    public TextView tvTip;

    public SimpleConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public View setContentView() {
        // Message text is 16sp with 20dp side margins and no top margin, since the title above
        // provides the spacing.
        tvTip = new TextView(getContext());
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTip.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ResourceUtils.dp2px(20);
        params.rightMargin = ResourceUtils.dp2px(20);
        tvTip.setLayoutParams(params);
        return tvTip;
    }

    public void setTip(String content) {
        if (tvTip != null) {
            tvTip.setText(content);
        }
    }

    public void setTip(int tip) {
        if (tvTip != null) {
            tvTip.setText(tip);
        }
    }

    /**
     * Hides the title and gives the message a 26dp top margin so it does not sit against the
     * dialog's top edge. Unlike setTip it does not check for null, so the views must already exist
     * when it is called.
     */
    public void hideTitle() {
        tvTitle.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = ResourceUtils.dp2px(26);
        params.leftMargin = ResourceUtils.dp2px(20);
        params.rightMargin = ResourceUtils.dp2px(20);
        tvTip.setLayoutParams(params);
    }
}
