/*
 * Shows a small popup with two actions, inflated from popup_window_shield_report. Tapping either
 * action closes the popup and then calls the matching listener method, if a listener has been set.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branezo.liveapp.R;

public class ShieldAndReportPopup extends PopupWindow {

    public Context mContext;
    public View mPopView;
    public TextView tvShield;
    public TextView tvReport;
    public OnCheckListener onCheckListener;

    public ShieldAndReportPopup(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mPopView = inflater.inflate(R.layout.popup_window_shield_report, null);

        tvShield = mPopView.findViewById(R.id.tv_shield);
        tvReport = mPopView.findViewById(R.id.tv_report);

        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable, together with a non-null transparent background and outside touch, lets
        // a tap outside the popup close it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);

        // dismiss runs before the callback, so the popup is already closing when the listener
        // acts.
        tvShield.setOnClickListener(v -> {
            dismiss();
            if (onCheckListener != null) {
                onCheckListener.onClickShield();
            }
        });

        tvReport.setOnClickListener(v -> {
            dismiss();
            if (onCheckListener != null) {
                // The listener receives the tapped report view itself.
                onCheckListener.onClickReport(v);
            }
        });
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public interface OnCheckListener {
        void onClickShield();

        void onClickReport(View view);
    }
}
