/*
 * A `BaseDialog` that tells the user a message can no longer be recalled. Its `setContentView`
 * builds the same centred 16sp tip text as other simple dialogs and also fills in the base title,
 * the tip and a single confirm button. It then returns the tip as the body.
 */
package com.dralario.chat.widget.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;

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
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = ResourceUtils.dp2px(20);
        layoutParams.rightMargin = ResourceUtils.dp2px(20);
        tvTip.setLayoutParams(layoutParams);
        tvTip.setGravity(Gravity.CENTER);

        // This method writes to the base class's `tvTitle`, `tvCancel` and `tvConfirm`, so those
        // must already be non-null when the content view is requested.
        tvTitle.setText(ResourceUtils.getString(R.string.title_common_tips));
        tvTip.setText(ResourceUtils.getString(R.string.tip_recall_five_minutes));
        // Hiding cancel leaves confirm as the only button.
        tvCancel.setVisibility(View.GONE);
        tvConfirm.setText(ResourceUtils.getString(R.string.know));
        // Gives confirm a fixed 110dp by 40dp size; the `LinearLayout` params assume its parent is
        // a `LinearLayout`.
        tvConfirm.setLayoutParams(new LinearLayout.LayoutParams(ResourceUtils.dp2px(110), ResourceUtils.dp2px(40)));
        return tvTip;
    }

}
