/*
 * Fixed-width, non-cancelable dialog that lets the user pick one of two mute scopes and then
 * confirm or cancel. Tapping either row calls setSilent, which swaps the selected and unselected
 * icons and stores the choice in who. Confirm passes the current who to the listener. Neither
 * button dismisses the dialog, so it stays open until it is dismissed elsewhere. The title must be
 * set before onCreate runs, because onCreate applies it only once.
 */
package com.branezo.liveapp.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.AppUtil;

public class GroupSilentDialog extends Dialog implements android.view.View.OnClickListener {
    public Context context;
    /**
     * Values stored in who and passed to OnConfirmListener: 1 for the all-groups row and 2 for the
     * current-group row.
     */
    public static final int SILENT_ALL = 1;
    public static final int SILENT_CURRENT = 2;


    public TextView title_tv;
    public ImageView img_silent_allGroup;
    public ImageView img_silent_currentGroup;
    public LinearLayout layout_silent_allGroup;
    public LinearLayout layout_silent_currentGroup;
    public Button bt_confirm;
    public Button bt_cancel;
    public String title;
    public OnCancelListener cancelListener;
    public OnConfirmListener confirmListener;

    /**
     * Starts at 0 and stays 0 until a row is tapped, so a confirm before any row is tapped reports
     * 0.
     */
    public int who;

    /**
     * Only stores the value; the title view is filled from it in onCreate, so calls made after
     * creation do not change the shown title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancel(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirm(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }


    public GroupSilentDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public GroupSilentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private void initDialogParams(){

        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_6dp_white);//设置dialog背景

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);
        lp.width = AppUtil.dp2px(context,270); // set width
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch closes the dialog.
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_group_silent);
        initDialogParams();
        title_tv = findViewById(R.id.title);
        img_silent_allGroup = findViewById(R.id.img_silent_allGroup);
        img_silent_currentGroup = findViewById(R.id.img_silent_currentGroup);
        layout_silent_allGroup = findViewById(R.id.layout_silent_allGroup);
        layout_silent_currentGroup = findViewById(R.id.layout_silent_currentGroup);
        bt_confirm = (Button) findViewById(R.id.confirm);
        bt_cancel = (Button) findViewById(R.id.cancel);
        layout_silent_allGroup.setOnClickListener(this);
        layout_silent_currentGroup.setOnClickListener(this);
        bt_confirm.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
        // Without a title, the text from the layout stays as it is.
        if(StringUtils.isNotNull(title)){
            title_tv.setText(title);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (cancelListener != null) {
                    cancelListener.onCancel(this);
                }
                break;
            case R.id.confirm:
                if (confirmListener != null) {
                    confirmListener.onConfirm(this,who);
                }
                break;
            case R.id.layout_silent_allGroup:
                setSilent(SILENT_ALL);
                break;
            case R.id.layout_silent_currentGroup:
                setSilent(SILENT_CURRENT);
                break;
        }
    }

    /**
     * Any value other than SILENT_ALL selects the current-group row. For example, setSilent(2)
     * marks the second icon selected and the first unselected, then sets who to 2.
     */
    private void setSilent(int who){
        if(who == SILENT_ALL){
            img_silent_allGroup.setImageResource(R.drawable.group_window_sel);
            img_silent_currentGroup.setImageResource(R.drawable.group_window_nor);
        }else{
            img_silent_allGroup.setImageResource(R.drawable.group_window_nor);
            img_silent_currentGroup.setImageResource(R.drawable.group_window_sel);
        }
        this.who = who;
    }


    public interface OnCancelListener {
        void onCancel(GroupSilentDialog groupSilentDialog);
    }

    public interface OnConfirmListener {
        void onConfirm(GroupSilentDialog groupSilentDialog,int who);
    }
}
