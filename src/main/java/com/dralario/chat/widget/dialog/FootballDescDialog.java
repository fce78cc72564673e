/*
 * PopupWindow that shows one of two explanatory layouts, chosen by isLineup, sized to screen width
 * minus 20dp and 70dp tall on a rounded background. It is focusable but not outside-touchable, and
 * it reports its dismissal to the listener.
 */
package com.dralario.chat.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;

/**
 * 足球说明弹窗，isLineup 为 true 时显示阵容图标说明
 */
public class FootballDescDialog extends PopupWindow {
    public boolean isLineup;
    public Context mContext;
    public OnLineupClickListener onLineupClickListener;

    public FootballDescDialog(boolean isLineup, Context context, OnLineupClickListener onLineupClickListener) {
        super(context);
        this.isLineup = isLineup;
        mContext = context;
        this.onLineupClickListener = onLineupClickListener;
        // init reads isLineup, mContext and the listener, so it runs only after they are assigned.
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(
                isLineup ? R.layout.popup_window_lineup_icon : R.layout.popup_window_zhi, null);
        setContentView(view);
        // For example, a 1080px-wide screen at 3x density gives 1080 - 60 = 1020px.
        setWidth(ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(20));
        setHeight(ResourceUtils.dp2px(70));
        setBackgroundDrawable(ResourceUtils.getDrawableById(R.drawable.round_corner_6dp_white_gray));
        setFocusable(true);
        setOutsideTouchable(false);
        // The listener is called without a null check, so it must be non-null or dismissing throws
        // a NullPointerException.
        setOnDismissListener(() -> {
            onLineupClickListener.OnDismiss();
        });

    }

    public interface OnLineupClickListener {
        void OnDismiss();
    }
}
