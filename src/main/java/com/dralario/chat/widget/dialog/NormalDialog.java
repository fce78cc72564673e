/*
 * A `BaseDialog` whose body is a single centred tip text. The base class gets the view from
 * `setContentView`, which creates `tvTip` at 16sp with 20dp side margins. `setTip` fills that text
 * afterwards.
 */
package com.dralario.chat.widget.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;

public class NormalDialog extends BaseDialog {

    public TextView tvTip;

    public NormalDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public View setContentView() {
        // `tvTip` exists only after this runs, so it is null until the base class asks for the
        // content view.
        tvTip = new TextView(getContext());
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTip.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = ResourceUtils.dp2px(20);
        layoutParams.rightMargin = ResourceUtils.dp2px(20);
        tvTip.setLayoutParams(layoutParams);
        tvTip.setGravity(Gravity.CENTER);
        return tvTip;
    }

    /**
     * Does nothing while `tvTip` is still null, so the tip must be set after the content view has
     * been created.
     */
    public void setTip(int resId) {
        if (tvTip != null) {
            tvTip.setText(resId);
        }
    }

}
