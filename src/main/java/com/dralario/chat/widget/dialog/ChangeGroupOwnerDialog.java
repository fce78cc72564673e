/*
 * Supplies a BaseDialog body for confirming a group ownership transfer: a centred 16sp TextView
 * with 20dp side margins, plus the inherited title and confirm label. setMember2Owner dereferences
 * tvTip without a check, so it must only be called after setContentView has created it.
 */
package com.dralario.chat.widget.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;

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
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ResourceUtils.dp2px(20);
        params.rightMargin = ResourceUtils.dp2px(20);
        tvTip.setLayoutParams(params);
        tvTip.setGravity(Gravity.CENTER);
        // Uses the inherited tvTitle and tvConfirm, so they must already exist when this content
        // view is built.
        tvTitle.setText(ResourceUtils.getString(R.string.title_change_group_owner));
        tvConfirm.setText(ResourceUtils.getString(R.string.ensure));
        return tvTip;
    }

    /**
     * 显示群主转让提示
     *
     * @param memberNickname 被转让用户的昵称
     */
    public void setMember2Owner(String memberNickname) {
        // The nickname is placed directly before the tip text with no separator added.
        tvTip.setText(String.format("%s%s", memberNickname, ResourceUtils.getString(R.string.tip_change_group_owner)));
    }

}
