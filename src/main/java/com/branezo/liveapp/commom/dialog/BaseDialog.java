/*
 * Base for app dialogs that share a title bar, cancel and confirm buttons, and a content frame
 * that each subclass fills. onCreate inflates the shared layout, binds the views, stretches the
 * window to screen width and inserts the subclass view with side margins. Views are unbound when
 * the dialog leaves its window and rebound when it returns. While the fields are null, the text
 * setters do nothing. Both buttons dismiss the dialog first and then notify the optional listener.
 */
package com.branezo.liveapp.commom.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

public abstract class BaseDialog extends AlertDialog {

    @BindView(R.id.tv_title_dialog)
    public TextView tvTitle;

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;

    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    @BindView(R.id.fl_content)
    public FrameLayout flContent;

    @BindView(R.id.layout_dialog_parent)
    public LinearLayout layoutDialogParent;

    public OnClickListener onClickListener;

    public Unbinder unBinder;

    /**
     * Default side margin of 48dp, applied to the dialog container in onCreate.
     */
    public int horizontalMargin = ResourceUtils.dp2px(48.0F);

    public interface OnClickListener {
        void onCancel();
        void onConfirm();
    }

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.baseDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks the views up in it.
        setContentView(R.layout.layout_base_dialog);
        unBinder = ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The window takes the full screen width; the visible inset comes from the margins on
            // layoutDialogParent.
            lp.width = ResourceUtils.getScreenWidth();
            window.setAttributes(lp);
        }
        // The subclass must return a view that has no parent, or addView throws.
        flContent.addView(setContentView());
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutDialogParent.getLayoutParams();
        lp.setMargins(horizontalMargin, 0, horizontalMargin, 0);
    }


    @Override
    public void onDetachedFromWindow() {
        // Unbinding nulls the view fields and button listeners; setting unBinder to null records
        // that state for the next attach.
        if (unBinder != null) {
            unBinder.unbind();
            unBinder = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onCreate runs only once, so a dialog shown again binds its views here.
        if (unBinder == null) {
            unBinder = ButterKnife.bind(this);
        }
    }

    public abstract View setContentView();

    @OnClick(R.id.tv_cancel)
    public void onCancel(){
        // Dismiss is requested before the callback, so the listener runs while the dialog is
        // already closing.
        dismiss();
        if (onClickListener != null) {
            onClickListener.onCancel();
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm(){
        dismiss();
        if (onClickListener != null) {
            onClickListener.onConfirm();
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setTitle(String title) {
        // tvTitle is null before onCreate and after detach, so a title set at those times is
        // dropped, not kept for later.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void setTitle(int strId) {
        if (tvTitle != null) {
            tvTitle.setText(strId);
        }
    }

    public void setCancel(String cancel) {
        if (tvCancel != null) {
            tvCancel.setText(cancel);
        }
    }

    public void setCancel(int strId) {
        if (tvCancel != null) {
            tvCancel.setText(strId);
        }
    }

    public void setConfirm(String confirm) {
        if (tvConfirm != null) {
            tvConfirm.setText(confirm);
        }
    }

    public void setConfirm(int strId) {
        if (tvConfirm != null) {
            tvConfirm.setText(strId);
        }
    }

    /**
     * 设置左右margin
     */
    public void setHorizontalMargin(int horizontalMargin) {
        // layoutDialogParent must already be bound, so call this after the dialog has been shown.
        this.horizontalMargin = horizontalMargin;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutDialogParent.getLayoutParams();
        lp.setMargins(horizontalMargin, 0, horizontalMargin, 0);
    }

}
