/*
 * Generic title, message and two-button dialog, set up through setters before it is shown;
 * onCreate reads the stored fields once to fill the views. The window is 270dp wide on a white
 * rounded background and cannot be cancelled by Back or by an outside touch. The title setters and
 * setTitleColor also update the view directly once it exists. Message, button labels and button
 * colours are applied only in onCreate. Cancel and confirm call their listener and then dismiss;
 * tapping the message calls the content listener and leaves the dialog open.
 */
package com.dralario.chat.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;

public class CustomDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public Button bt_cancel, bt_confirm;
    public TextView tv_title, tv_message;
    public String cancel, confirm;
    public String title;
    public String message;
    /**
     * Both button colours are colour resource ids passed to getColor, and 0 means the layout's
     * colour is kept.
     */
    public int btn_color_confirm;

    public int btn_color_cancel;

    /**
     * An actual colour int, not a resource id; 0 is treated as unset.
     */
    public int titleColor;

    public OnCancelListener cancelListener;
    public OnConfirmListener confirmListener;

    public OnContentListener contentListener;

    public void setBtn_color_confirm(int btn_color_confirm) {
        this.btn_color_confirm = btn_color_confirm;
    }

    public void setBtn_color_cancel(int btn_color_cancel) {
        this.btn_color_cancel = btn_color_cancel;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        if (tv_title != null) {
            tv_title.setTextColor(titleColor);
        }
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        setTitle(ResourceUtils.getString(titleId));
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        // The stored copy lets onCreate apply a title set before the views exist; a live update
        // also makes the view visible again, undoing onCreate's GONE.
        this.title = title == null ? null : title.toString();
        if (tv_title != null) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCancel(String cancel, OnCancelListener cancelListener) {
        this.cancel = cancel;
        this.cancelListener = cancelListener;
    }

    public void setConfirm(String confirm, OnConfirmListener confirmListener) {
        this.confirm = confirm;
        this.confirmListener = confirmListener;
    }

    public void setOnContentListener(OnContentListener onContentListener) {
        this.contentListener = onContentListener;
    }

    public CustomDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public CustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_custom);
        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_6dp_white);
        Window mWindow = getWindow();
        Display display = mWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        Point size = new Point();
        display.getSize(size);
        // A fixed 270dp, so on a 3x density screen the window is 810px wide.
        lp.width = ResourceUtils.dp2px(270);
        mWindow.setAttributes(lp);
        // Only the two buttons can close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        tv_title = findViewById(R.id.title_dl);
        tv_message = findViewById(R.id.content_dl);
        bt_confirm = findViewById(R.id.confirm);
        bt_cancel = findViewById(R.id.cancel);
        // With no title, the title view is hidden and the message is enlarged to 17sp with 30dp
        // top and 9dp bottom margins. These new params replace the message's earlier layout
        // params.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
            tv_message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = ResourceUtils.dp2px(30);
            params.bottomMargin = ResourceUtils.dp2px(9);
            tv_message.setLayoutParams(params);
        }
        if (!TextUtils.isEmpty(message)) {
            tv_message.setText(message);
        } else {
            // Once the message is hidden, the content listener can no longer be triggered.
            tv_message.setVisibility(View.GONE);
        }
        // Empty label text keeps the layout's default wording.
        if (!TextUtils.isEmpty(cancel)) {
            bt_cancel.setText(cancel);
        }
        if (!TextUtils.isEmpty(confirm)) {
            bt_confirm.setText(confirm);
        }
        if (btn_color_confirm != 0) {
            bt_confirm.setTextColor(context.getResources().getColor(btn_color_confirm));
        }
        if (btn_color_cancel != 0) {
            bt_cancel.setTextColor(context.getResources().getColor(btn_color_cancel));
        }
        if (titleColor != 0) {
            tv_title.setTextColor(titleColor);
        }
        bt_confirm.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
        tv_message.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // The handler is chosen by view id because this one listener serves both buttons and the
        // message.
        int id = view.getId();
        if (id == R.id.cancel) {
            if (cancelListener != null) {
                // The listener runs before dismiss, so it still sees the dialog showing.
                cancelListener.onCancel(CustomDialog.this);
            }
            dismiss();
        } else if (id == R.id.confirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm(CustomDialog.this);
            }
            dismiss();

        } else if (id == R.id.content_dl) {
            if (contentListener != null) {
                contentListener.onClick(CustomDialog.this);
            }
        }
    }

    public interface OnCancelListener {
        void onCancel(CustomDialog customDialog);
    }

    public interface OnConfirmListener {
        void onConfirm(CustomDialog customDialog);
    }

    public interface OnContentListener {
        void onClick(CustomDialog customDialog);
    }
}
