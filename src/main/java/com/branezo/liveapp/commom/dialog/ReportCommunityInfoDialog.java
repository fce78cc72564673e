/*
 * Shows a dialog where the user picks a reason for reporting community content and passes the
 * chosen reason code to a listener. On creation it relabels the base dialog's title and confirm
 * button, left-aligns the content frame with 20dp margins, and narrows the dialog to 270dp,
 * centered horizontally. Checking a radio button stores a code from 1 to 6 in reportType. Confirm
 * hands over whatever code is stored at that moment, while cancel only notifies the listener.
 */
package com.branezo.liveapp.commom.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

public class ReportCommunityInfoDialog extends BaseDialog {
    /**
     * Code of the most recently checked reason, 1 to 6; it stays 0 if confirm is pressed before
     * any button is checked.
     */
    public int reportType;
    public OnReportClickListener onReportClickListener;

    public ReportCommunityInfoDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public View setContentView() {
        return View.inflate(getContext(), R.layout.dialog_report_community_info, null);
    }

    @Override
    public void onConfirm() {
        // The base confirm handling runs first, then the listener, which may be absent because it
        // is only set through the setter.
        super.onConfirm();
        if (onReportClickListener != null) {
            onReportClickListener.onConfirm(reportType);
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        if (onReportClickListener != null) {
            onReportClickListener.onCancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("举报内容");
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvConfirm.setText("举报");

        // The cast requires flContent to sit inside a LinearLayout; any other parent type would
        // throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flContent.getLayoutParams();
        layoutParams.gravity = Gravity.START;
        layoutParams.leftMargin = ResourceUtils.dp2px(20);
        layoutParams.bottomMargin = ResourceUtils.dp2px(20);
        flContent.setLayoutParams(layoutParams);

        // Likewise, layoutDialogParent must be a child of a FrameLayout.
        FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) layoutDialogParent.getLayoutParams();
        flParams.width = ResourceUtils.dp2px(270);
        flParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutDialogParent.setLayoutParams(flParams);

        RadioGroup radioGroup = findViewById(R.id.radio_group);
        // If the layout has no radio_group, no reason can be chosen and confirm reports 0.
        if (radioGroup != null) {
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                // For example, checking rb_ad stores 4, while an unlisted id leaves the previous
                // code untouched.
                switch (checkedId) {
                    case R.id.rb_abuse_others:
                        reportClick(1);
                        break;
                    case R.id.rb_personal_attacks:
                        reportClick(2);
                        break;
                    case R.id.rb_regional_discrimination:
                        reportClick(3);
                        break;
                    case R.id.rb_ad:
                        reportClick(4);
                        break;
                    case R.id.rb_deviation:
                        reportClick(5);
                        break;
                    case R.id.rb_other:
                        reportClick(6);
                        break;
                }
            });
        }
    }

    private void reportClick(int reportType) {
        this.reportType = reportType;
    }

    public void setOnReportClickListener(OnReportClickListener onReportClickListener) {
        this.onReportClickListener = onReportClickListener;
    }

    public interface OnReportClickListener {
        void onConfirm(int reportType);

        void onCancel();
    }
}
