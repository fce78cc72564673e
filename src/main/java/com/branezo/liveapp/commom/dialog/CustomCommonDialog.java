/*
 * Shows a caller-supplied layout centred on screen at four fifths of the display width. It follows
 * the same pattern as the bottom dialog: the constructor stores the layout, the ids to listen to,
 * the theme and the outside-touch flag. onCreate registers this dialog as click listener on each
 * id. Each click goes to a single OnCenterItemClickListener, which tells the views apart through
 * the View argument.
 */
package com.branezo.liveapp.commom.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class CustomCommonDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public int[] listenedItems;//监听的控件id
    public OnCenterItemClickListener listener;

    public int layoutResID;
    public boolean canceledOnTouchOutside;

    public CustomCommonDialog(Context context, int layoutResID, int[] listenedItems, int theme,boolean canceledOnTouchOutside) {
        super(context, theme);
        this.context = context;
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
        this.canceledOnTouchOutside = canceledOnTouchOutside;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //窗口居中显示，并设置窗口内容
        getWindow().setGravity(Gravity.CENTER);
        setContentView(layoutResID);

        // Requires an Activity context because of this cast.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        //设置dialog宽度为屏幕宽度的五分之四
        p.width = d.getWidth() * 4 / 5;
        this.getWindow().setAttributes(p);
        //设置触摸对话框以外的地方是否取消对话框
        setCanceledOnTouchOutside(canceledOnTouchOutside);

        // Each listed id must exist in the layout, or findViewById returns null and the
        // setOnClickListener call throws.
        for (int itemId : listenedItems) {
            findViewById(itemId).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // No null check: the listener must be set before any listened view can be tapped.
        listener.OnCenterItemClick(this, v);
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {

        this.listener = listener;

    }

    public interface OnCenterItemClickListener {

        void OnCenterItemClick(CustomCommonDialog dialog, View view);

    }
}
