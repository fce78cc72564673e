/*
 * A BaseDialog whose content is a single centered 16sp tip text with 10dp side margins, showing
 * only a confirm button labeled with the ensure string at 110 by 40 dp. setContentView uses the
 * inherited tvCancel and tvConfirm, so those must already exist when it runs. setTip fills the tip
 * afterwards.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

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
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ResourceUtils.dp2px(10);
        params.rightMargin = ResourceUtils.dp2px(10);
        tvTip.setLayoutParams(params);
        tvTip.setGravity(Gravity.CENTER);
        tvCancel.setVisibility(View.GONE);
        tvConfirm.setText(ResourceUtils.getString(R.string.ensure));
        tvConfirm.setLayoutParams(new LinearLayout.LayoutParams(ResourceUtils.dp2px(110), ResourceUtils.dp2px(40)));
        return tvTip;
    }

    /**
     * Called before setContentView has built tvTip, the text is dropped rather than kept for
     * later.
     */
    public void setTip(String tip) {
        if (tvTip != null) {
            tvTip.setText(tip);
        }
    }
}
