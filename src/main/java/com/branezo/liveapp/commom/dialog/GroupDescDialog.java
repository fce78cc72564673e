/*
 * Fixed-width dialog where the user types a description and then either cancels or confirms.
 * onCreate sets the layout, a rounded white background and a width of 270 dp. It also blocks
 * back-key and outside-touch dismissal, then routes both buttons to onClick. Each button calls its
 * optional listener and then dismisses. The exception is a confirm whose text is too long, which
 * shows a toast and keeps the dialog open.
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
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.ToastUtil;
import com.branezo.liveapp.utils.AppUtil;

public class GroupDescDialog extends Dialog implements android.view.View.OnClickListener {
    public EditText content_dl;
    public Button bt_confirm;
    public Button bt_cancel;
    /**
     * Both listeners are optional; a null one is skipped and the dialog still dismisses.
     */
    public OnCancelListener cancelListener;
    public OnConfirmListener confirmListener;
    public Context context;


    public void setCancel(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirm(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public GroupDescDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public GroupDescDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_group_desc);

        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_6dp_white);

        Display display = getWindow().getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams lp = getWindow().getAttributes();

        Point size = new Point();
        display.getSize(size);
        // Only the width is changed; the height keeps whatever the window attributes already hold.
        lp.width = AppUtil.dp2px(context,270); // set width

        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        content_dl = (EditText) findViewById(R.id.content_dl);
        bt_confirm = (Button) findViewById(R.id.confirm);
        bt_cancel = (Button) findViewById(R.id.cancel);
        bt_confirm.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (cancelListener != null) {
                    cancelListener.onCancel(this);
                }
                dismiss();
                break;
            case R.id.confirm:
                // The limit counts characters after trimming. So 100 characters of text plus
                // surrounding spaces passes, while 101 non-space characters is rejected.
                if(content_dl.getText().toString().trim().length()>100){
                    new ToastUtil(context,"字数已超出限制，请修改后提交",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (confirmListener != null) {
                    // The listener receives the text as typed, without the trimming used for the
                    // length check.
                    confirmListener.onConfirm(this,content_dl.getText().toString());
                }
                dismiss();
                break;
        }
    }

    public interface OnCancelListener {
        void onCancel(GroupDescDialog groupDialog);
    }

    public interface OnConfirmListener {
        void onConfirm(GroupDescDialog groupDialog,String desc);
    }
}
