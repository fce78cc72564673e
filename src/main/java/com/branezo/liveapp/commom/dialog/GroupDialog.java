/*
 * Fixed-width, non-cancelable dialog showing an optional message and one confirm button. The
 * message must be passed to setMsg before onCreate runs on the first show. onCreate reads msg only
 * once, and an empty or null msg hides the text view instead. Confirm only calls the optional
 * listener and does not dismiss the dialog, so it stays open until the caller dismisses it.
 */
package com.branezo.liveapp.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.AppUtil;

public class GroupDialog extends Dialog implements android.view.View.OnClickListener {
    public TextView content_dl;
    public Button confirm;
    public OnConfirmListener confirmListener;
    /**
     * Read only in onCreate; changing it after the dialog has been created does not change the
     * shown text.
     */
    public String msg;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setConfirm(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
    public Context context;


    public GroupDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public GroupDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_group);

        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_6dp_white);

        Display display = getWindow().getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams lp = getWindow().getAttributes();

        Point size = new Point();
        display.getSize(size);
        lp.width = AppUtil.dp2px(context, 270); // set width

        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch closes the dialog.
        setCancelable(false);

        content_dl = (TextView) findViewById(R.id.content_dl);
        confirm = (Button) findViewById(R.id.confirm);
        if (!TextUtils.isEmpty(msg)) {
            content_dl.setText(msg);
        } else {
            content_dl.setVisibility(View.GONE);
        }
        confirm.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
           case R.id.confirm:
                if (confirmListener != null) {
                    // With no listener set, tapping confirm does nothing visible.
                    confirmListener.onConfirm(this);
                }
                break;
        }
    }

    public interface OnConfirmListener {
        void onConfirm(GroupDialog groupDialog);
    }
}
