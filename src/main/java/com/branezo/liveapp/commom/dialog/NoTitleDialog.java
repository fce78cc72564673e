/*
 * A fixed-width message dialog with a confirm button and a cancel button, each of which calls its
 * optional listener and then dismisses. onCreate reads message, so setMessage must be called
 * before the dialog is first shown, and a later call does not change the shown text. Back press
 * and outside taps are disabled, so the user leaves only through the two buttons.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.AppUtil;

public class NoTitleDialog extends Dialog implements View.OnClickListener {

    public NoTitleDialog.OnCancelListener cancelListener;
    public OnConfirmListener confirmListener;
    public Button bt_confirm;
    public Button bt_cancel;

    public TextView message_tv;
    public String message;
    public Context context;


    public void setMessage(String message) {
        this.message = message;

    }

    /**
     * Listeners are read when a button is clicked, so setCancel and setConfirm may be called
     * before or after showing.
     */
    public void setCancel(NoTitleDialog.OnCancelListener listener) {
        cancelListener = listener;
    }

    public void setConfirm(OnConfirmListener listener) {
        confirmListener = listener;
    }


    public NoTitleDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public NoTitleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_no_title);
        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_6dp_white);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        Point size = new Point();
        display.getSize(size);
        // Only the width is overridden, set to 270dp converted to pixels for the current screen
        // density.
        lp.width = AppUtil.dp2px(context, 270);

        getWindow().setAttributes(lp);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        message_tv = (TextView) findViewById(R.id.message);
        bt_confirm = (Button) findViewById(R.id.confirm);
        bt_cancel = (Button) findViewById(R.id.cancel);

        // When StringUtils.isNotNull rejects the message, the view is cleared to an empty string
        // rather than keeping layout text.
        if (StringUtils.isNotNull(message)) {
            message_tv.setText(message);
        } else {
            message_tv.setText("");
        }

        bt_confirm.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each button calls its listener first and then dismisses, so the listener still sees the
        // dialog open. Without a listener the button just closes the dialog.
        if (id == R.id.cancel) {
            if (cancelListener != null) {
                cancelListener.onCancel(this);

            }
            dismiss();
        } else if (id == R.id.confirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm(this);
            }
            dismiss();
        }

    }

    public interface OnCancelListener {
        /**
         * 拒绝
         */
        void onCancel(NoTitleDialog dialog);
    }

    public interface OnConfirmListener {
        /**
         * 确定
         */
        void onConfirm(NoTitleDialog dialog);
    }


}
