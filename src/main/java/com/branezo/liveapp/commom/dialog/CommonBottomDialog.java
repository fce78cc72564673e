/*
 * Shows a caller-supplied layout as a full-width sheet pinned to the bottom of the screen, with a
 * slide animation style. The constructor only stores the layout, the listened view ids, the theme
 * and the outside-touch flag. onCreate inflates the layout and registers this dialog as click
 * listener on each listed id. Every such click is forwarded, with the clicked view, to one
 * OnCenterItemClickListener.
 */
package com.branezo.liveapp.commom.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.branezo.liveapp.R;

public class CommonBottomDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public int[] listenedItems;//监听的控件id
    public OnCenterItemClickListener listener;

    public int layoutResID;
    public boolean canceledOnTouchOutside;

    public CommonBottomDialog(Context context, int layoutResID, int[] listenedItems, int theme, boolean canceledOnTouchOutside) {
        super(context, theme);
        this.context = context;
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
        this.canceledOnTouchOutside = canceledOnTouchOutside;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.bottom_menu_animation);
        setContentView(layoutResID);

        // The context must be an Activity; any other Context fails this cast with a
        // ClassCastException when the dialog is created.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        //设置dialog宽度为屏幕宽度
        p.width = d.getWidth();

        //设置dialog高度为包裹内容
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置显示位置为, 屏幕底部
        p.gravity = Gravity.BOTTOM;

        this.getWindow().setAttributes(p);
        //设置触摸对话框以外的地方是否取消对话框
        setCanceledOnTouchOutside(canceledOnTouchOutside);

        // Every id in listenedItems must exist in the layout, or findViewById returns null and the
        // call throws; an empty array registers nothing.
        for (int itemId : listenedItems) {
            findViewById(itemId).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so it can be set after show, but a click with none
        // set throws a NullPointerException.
        listener.OnCenterItemClick(this, v);
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {

        this.listener = listener;

    }

    public interface OnCenterItemClickListener {

        void OnCenterItemClick(CommonBottomDialog dialog, View view);

    }
}
