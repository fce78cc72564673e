/*
 * Shows a small fixed-size popup with three actions and forwards each tap to one optional
 * callback. The constructor inflates the layout and wires the three rows at once, so the listener
 * can be set at any time before a tap. A tap with no listener set does nothing. No row dismisses
 * the popup itself, so it stays open until the caller dismisses it or the user touches outside it.
 */
package com.branezo.liveapp.commom.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.AppUtil;

public class FindPopup extends PopupWindow {

    public Context mContext;
    public View mPopView;
    /**
     * Null until setOnClickListener is called; each click handler reads it at tap time, not when
     * the popup is built.
     */
    public OnClickListener onClickListener;

    public FindPopup(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        init();
    }

    private void init() {
        // 用于PopupWindow的View
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_find, null);

        TextView loseInteresting = (TextView) mPopView.findViewById(R.id.loseInteresting);
        TextView blacklist = (TextView) mPopView.findViewById(R.id.blacklist);
        TextView report = (TextView) mPopView.findViewById(R.id.report);

        ///不感兴趣
        loseInteresting.setOnClickListener(view -> {
            if (onClickListener != null)
                onClickListener.onLoseInteresting();
        });
        //拉黑
        blacklist.setOnClickListener(view -> {
            if (onClickListener != null)
                onClickListener.onBlackList();
        });
        //举报
        report.setOnClickListener(view -> {
            if (onClickListener != null)
                onClickListener.onReport();
        });


        // 设置弹窗的View
        this.setContentView(mPopView);
        // 设置弹窗的宽
        this.setWidth(AppUtil.dp2px(mContext,72));
        // 设置弹窗的高
        this.setHeight(AppUtil.dp2px(mContext,122));
        // 设置弹窗可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹窗的背景
        this.setBackgroundDrawable(dw);
        // Together with the transparent background set above, this lets a touch outside the popup
        // close it.
        this.setOutsideTouchable(true);

    }

    public interface OnClickListener {
        void onLoseInteresting();

        void onBlackList();

        void onReport();

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
