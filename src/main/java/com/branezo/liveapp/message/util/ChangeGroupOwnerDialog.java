/*
 * Confirmation dialog for handing group ownership to a member, built on BaseDialog. setContentView
 * creates a centred tip text view and fills in the inherited title and confirm texts.
 * setMember2Owner then writes the member's name into the tip.
 */
package com.branezo.liveapp.message.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.dialog.BaseDialog;
import com.branezo.liveapp.utils.ResourceUtils;

public class ChangeGroupOwnerDialog extends BaseDialog {

    public TextView tvTip;

    public ChangeGroupOwnerDialog(@NonNull Context context) {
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
        // tvTitle and tvConfirm come from BaseDialog and must already exist when this runs.
        tvTitle.setText(ResourceUtils.getString(R.string.title_change_group_owner));
        tvConfirm.setText(ResourceUtils.getString(R.string.ensure));
        return tvTip;
    }

    public void setMember2Owner(String member) {
        // tvTip exists only after setContentView has run. The name is joined directly to the tip
        // string, with no separator added here.
        tvTip.setText(String.format("%s%s", member, ResourceUtils.getString(R.string.tip_change_group_owner)));
    }

}
