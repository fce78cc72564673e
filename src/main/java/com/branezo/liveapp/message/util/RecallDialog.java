/*
 * Fixed tip dialog built on BaseDialog. setContentView builds a centered 16 sp text view holding
 * the tip_recall_five_minutes string under the common-tips title, and leaves a single confirm
 * button labelled with the "know" string.
 */
package com.branezo.liveapp.message.util;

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
import com.branezo.liveapp.commom.dialog.BaseDialog;
import com.branezo.liveapp.utils.ResourceUtils;

public class RecallDialog extends BaseDialog {

    public TextView tvTip;

    public RecallDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public View setContentView() {
        tvTip = new TextView(getContext());
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTip.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = ResourceUtils.dp2px(20);
        layoutParams.rightMargin = ResourceUtils.dp2px(20);
        tvTip.setLayoutParams(layoutParams);
        tvTip.setGravity(Gravity.CENTER);

        tvTitle.setText(ResourceUtils.getString(R.string.title_common_tips));
        tvTip.setText(ResourceUtils.getString(R.string.tip_recall_five_minutes));

        // Hiding cancel and giving confirm a fixed 110×40 dp size leaves one centered
        // acknowledgment button.
        tvCancel.setVisibility(View.GONE);
        tvConfirm.setText(ResourceUtils.getString(R.string.know));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ResourceUtils.dp2px(110), ResourceUtils.dp2px(40));
        tvConfirm.setLayoutParams(params);
        tvConfirm.setGravity(Gravity.CENTER);

        return tvTip;
    }
}
