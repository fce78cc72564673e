/*
 * Confirmation dialog built on BaseDialog whose body is a single 16 sp text view. Callers set the
 * text through setTip and may call hideTitle to drop the title row. The text view is created in
 * setContentView, so setTip before that point has no effect.
 */
package com.branezo.liveapp.message.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.dialog.BaseDialog;
import com.branezo.liveapp.utils.ResourceUtils;

public class SimpleConfirmDialog extends BaseDialog {

    public TextView tvTip;

    public SimpleConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public View setContentView() {
        tvTip = new TextView(getContext());
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTip.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(ResourceUtils.dp2px(20), 0, ResourceUtils.dp2px(20), 0);
        tvTip.setLayoutParams(layoutParams);

        return tvTip;
    }

    /**
     * Ignored until setContentView has created tvTip; the text is not stored for later.
     */
    public void setTip(String tip) {
        if (tvTip != null) {
            tvTip.setText(tip);
        }
    }

    /**
     * tipId is a string resource id, which TextView.setText(int) resolves.
     */
    public void setTip(int tipId) {
        if (tvTip != null) {
            tvTip.setText(tipId);
        }
    }

    /**
     * Requires setContentView to have run, because tvTip is used without a null check. New params
     * replace the earlier ones, adding a 26 dp top margin in place of the title and keeping the 20
     * dp side margins.
     */
    public void hideTitle() {
        tvTitle.setVisibility(View.GONE);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ResourceUtils.dp2px(26);
        layoutParams.leftMargin = ResourceUtils.dp2px(20);
        layoutParams.rightMargin = ResourceUtils.dp2px(20);
        tvTip.setLayoutParams(layoutParams);
    }
}
