/*
 * Popup that shows one of two static legend layouts, chosen by the isLineup flag when the
 * constructor runs. It is sized to the screen width minus 20 dp and 70 dp tall, and it reports
 * every dismissal to the callback passed in.
 */
package com.branezo.liveapp.commom.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.AppUtil;

/**
 * 足球详情说明
 */
public class FootballDescDialog extends PopupWindow {
    public Context mContext;
    public OnLineupClickListener onLineupClickListener;
    public boolean isLineup;//是否为阵容图例


    public FootballDescDialog(boolean isLineup, Context mContext, OnLineupClickListener onLineupClickListener) {
        super(mContext);
        this.isLineup = isLineup;
        this.mContext = mContext;
        this.onLineupClickListener = onLineupClickListener;
        init();
    }

    private void init() {
        // The flag is read only here, so changing isLineup after construction does not change the
        // shown layout.
        setContentView(LayoutInflater.from(mContext).inflate(isLineup ? R.layout.popup_window_lineup_icon : R.layout.popup_window_zhi, null));
        setWidth(AppUtil.getScreenWidth(mContext) - AppUtil.dp2px(mContext, 20));
        setHeight(AppUtil.dp2px(mContext, 70));
        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_6dp_white_gray));
        setFocusable(true);
        setOutsideTouchable(false);
        // The callback is invoked with no null check, so the constructor needs a non-null
        // listener.
        setOnDismissListener(() -> onLineupClickListener.OnDismiss());
    }


    public interface OnLineupClickListener {
        void OnDismiss();

    }
}
