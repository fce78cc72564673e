/*
 * Builds a small popup with two text actions, one for hiding content and one for reporting it, and
 * forwards each tap to an OnClickListener. The layout and both click handlers are set up once in
 * the constructor. The listener is read at click time, so it can be attached after construction.
 */
package com.branezo.liveapp.commom.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.AppUtil;

public class ReportPopup extends PopupWindow {
    public View mPopView;
    public Context mContext;
    public OnClickListener onClickListener;

    public ReportPopup(Context context) {
        super(context);
        mContext = context;
        init();
    }


    private void init() {
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_report, null);
        TextView noSee = mPopView.findViewById(R.id.noSee);
        TextView report = mPopView.findViewById(R.id.report);

        noSee.setOnClickListener(v -> {
            // Taps made before a listener is set are ignored rather than failing.
            if (onClickListener != null) {
                onClickListener.onClickNoSee();
            }
        });

        report.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClickReport();
            }
        });


        setContentView(mPopView);
        setWidth(AppUtil.dp2px(mContext, 121));
        setHeight(AppUtil.dp2px(mContext, 30));

        // Focusable, outside-touchable and a non-null transparent background together let a tap
        // outside the 121x30dp popup dismiss it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickReport();

        void onClickNoSee();
    }
}
