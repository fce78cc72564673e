/*
 * Builds a single-button BaseDialog body: a centred 16sp tip with 10dp side margins, the cancel
 * view hidden, and confirm relabelled and resized to 110x40dp. setTip is a no-op until
 * setContentView has created tvTip, and text passed before then is not kept.
 */
package com.dralario.chat.widget.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;

public class ConfirmDialog extends BaseDialog {
    public TextView tvTip;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public View setContentView() {
        tvTip = new TextView(getContext());
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTip.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ResourceUtils.dp2px(10);
        params.rightMargin = ResourceUtils.dp2px(10);
        tvTip.setLayoutParams(params);
        tvTip.setGravity(Gravity.CENTER);
        tvCancel.setVisibility(View.GONE);
        tvConfirm.setText(ResourceUtils.getString(R.string.ensure));
        // New LinearLayout params replace whatever params the confirm view had, so any earlier
        // margins or weight are lost.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                ResourceUtils.dp2px(110),
                ResourceUtils.dp2px(40));
        tvConfirm.setLayoutParams(params1);
        return tvTip;
    }

    public void setTip(String tip) {
        // Before setContentView runs, tvTip is null and the tip is dropped rather than stored.
        if (tvTip != null) {
            tvTip.setText(tip);
        }
    }

}
