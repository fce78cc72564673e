/*
 * Builds a 270 dp confirm/cancel dialog whose title, message, button labels, colours and listeners
 * are mostly collected through setters before show. onCreate applies all of them once. The title,
 * title colour and message-span setters also update the views directly when they already exist.
 * Clicking cancel or confirm calls the matching listener and then dismisses the dialog, while
 * clicking the message only notifies the content listener. The OnCancelClickListener and
 * OnConfirmClickListener adapters let callers handle a click with a single click(Dialog) method.
 */
package com.branezo.liveapp.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ResourceUtils;

public class CustomDialog extends Dialog implements View.OnClickListener {

    public Context context;

    public String title;
    public String message;
    public String cancel;
    public String confirm;

    public TextView tv_title;
    public TextView tv_message;

    public Button bt_cancel;
    public Button bt_confirm;

    public CustomDialog.OnCancelListener cancelListener;
    public OnConfirmListener confirmListener;
    public OnContentListener contentListener;

    /**
     * All four colour fields start at 0, which onCreate reads as "not set".
     */
    public int titleColor;
    public int messageColor;
    public int btn_color_confirm;
    public int btn_color_cancel;

    public void setBtn_color_confirm(int btn_color) {
        this.btn_color_confirm = btn_color;
    }

    public void setBtn_color_cancel(int btn_color) {
        this.btn_color_cancel = btn_color;
    }

    /**
     * Takes a colour value, not a resource id; it is applied at once if the view exists and again
     * in onCreate.
     */
    public void setTitleColor(int color) {
        this.titleColor = color;
        if (tv_title != null) {
            tv_title.setTextColor(color);
        }
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        setTitle(ResourceUtils.getString(titleId));
    }

    @Override
    public void setTitle(@Nullable CharSequence text) {
        this.title = text.toString();
        if (tv_title != null) {
            tv_title.setText(text);
            tv_title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Like setTitle: spans reach the view only if it already exists, because only the plain string
     * is kept for onCreate; null throws at toString.
     */
    public void setMessageSpan(@Nullable CharSequence text) {
        this.message = text.toString();
        if (tv_message != null) {
            tv_message.setText(text);
            tv_message.setVisibility(View.VISIBLE);
        }
    }

    public void setMessageColor(int color) {
        this.messageColor = color;
    }

    /**
     * Only stored, so calling it after the dialog is created does not change the visible message;
     * use setMessageSpan for that.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * An empty or null text keeps the button label from the layout; a null listener still
     * dismisses on click.
     */
    public void setCancel(String text, CustomDialog.OnCancelListener listener) {
        this.cancel = text;
        this.cancelListener = listener;
    }

    public void setConfirm(String text, OnConfirmListener listener) {
        this.confirm = text;
        this.confirmListener = listener;
    }

    public interface OnCancelListener {
        void onCancel(CustomDialog dialog);
    }

    public interface OnConfirmListener {
        void onConfirm(CustomDialog dialog);
    }

    /** A cancel listener written against the plain Dialog. */
    public interface OnCancelClickListener extends OnCancelListener {
        void click(Dialog dialog);

        @Override
        default void onCancel(CustomDialog dialog) {
            click(dialog);
        }
    }

    /** A confirm listener written against the plain Dialog. */
    public interface OnConfirmClickListener extends OnConfirmListener {
        void click(Dialog dialog);

        @Override
        default void onConfirm(CustomDialog dialog) {
            click(dialog);
        }
    }

    public void setOnContentListener(OnContentListener listener) {
        this.contentListener = listener;
    }

    public interface OnContentListener {
        void onClick(CustomDialog dialog);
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
        // The content is inflated first so the view lookups below find their views; the dialog
        // width is fixed at 270 dp and it cannot be cancelled by back or outside taps.
        setContentView(R.layout.layout_dialog_custom);
        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_12dp_white);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        Point size = new Point();
        d.getSize(size);
        p.width = AppUtil.dp2px(context, 270);

        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        tv_title = (TextView) findViewById(R.id.title_dl);

        tv_message = (TextView) findViewById(R.id.content_dl);
        bt_confirm = (Button) findViewById(R.id.confirm);
        bt_cancel = (Button) findViewById(R.id.cancel);

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            // With no title, the message takes its place: it grows to 17 sp and gets new
            // LinearLayout params with a 30 dp top margin and a 9 dp bottom margin, replacing
            // those from the layout.
            tv_title.setVisibility(View.GONE);
            tv_message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = AppUtil.dp2px(context, 30);
            params.bottomMargin = AppUtil.dp2px(context, 9);
            tv_message.setLayoutParams(params);
        }

        if (!TextUtils.isEmpty(message)) {
            tv_message.setText(message);
        } else {
            tv_message.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(cancel)) {
            bt_cancel.setText(cancel);
        }

        if (!TextUtils.isEmpty(confirm)) {
            bt_confirm.setText(confirm);
        }

        // 0 means no colour was set; any other value must be a colour resource id, except
        // titleColor, which is a colour value.
        if (btn_color_confirm != 0) {
            bt_confirm.setTextColor(context.getResources().getColor(btn_color_confirm));
        }
        if (btn_color_cancel != 0) {
            bt_cancel.setTextColor(context.getResources().getColor(btn_color_cancel));
        }
        if (titleColor != 0) {
            tv_title.setTextColor(titleColor);
        }

        if (messageColor != 0) {
            // messageColor goes through ResourceUtils.getColorById, so like the button colours it
            // is treated as a resource id.
            tv_message.setTextColor(ResourceUtils.getColorById(messageColor));
        }

        bt_confirm.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
        tv_message.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel and confirm call their listener before dismiss, so the listener runs while the
        // dialog is still showing; a content click leaves it open.
        switch (v.getId()) {
            case R.id.cancel:
                if (cancelListener != null) {
                    cancelListener.onCancel(this);
                }
                dismiss();
                break;
            case R.id.confirm:
                if (confirmListener != null) {
                    confirmListener.onConfirm(this);
                }
                dismiss();
                break;
            case R.id.content_dl:
                if (contentListener != null) {
                    contentListener.onClick(this);
                }
                break;
        }
    }
}
