/*
 * Popup that shows a fixed legend layout, sized to the screen width minus 40 dp and 88 dp tall,
 * and tells its listener whenever it is dismissed. None of its views get click handlers here; the
 * listener's only call is OnDismiss.
 */
package com.branezo.liveapp.commom.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.AppUtil;

/**
 * 比赛页中阵容页面的图标图例弹窗
 */
public class LineupPopup extends PopupWindow {
    public Context mContext;
    public OnLineupClickListener onLineupClickListener;

    public LineupPopup(Context mContext, OnLineupClickListener onLineupClickListener) {
        super(mContext);
        this.mContext = mContext;
        this.onLineupClickListener = onLineupClickListener;
        init();
    }

    private void init() {
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.popup_window_lineup_icon, null));
        this.setWidth(AppUtil.getScreenWidth(mContext) - AppUtil.dp2px(mContext, 40));
        this.setHeight(AppUtil.dp2px(mContext, 88));
        this.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.white)));
        // This drawable replaces the plain white one set on the line before, so the rounded
        // background is the one shown.
        this.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_6dp_white_gray));
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        // The listener must be non-null, because it is called with no check when the popup is
        // dismissed.
        setOnDismissListener(() -> onLineupClickListener.OnDismiss());
    }


    public interface OnLineupClickListener {
        void OnDismiss();

    }
}
