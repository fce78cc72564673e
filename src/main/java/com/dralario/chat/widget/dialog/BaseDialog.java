/*
 * Base for dialogs with a title, a content area and cancel and confirm buttons, where each
 * subclass supplies the middle content. onCreate sets the shared layout, binds the views, widens
 * the window to screen width, adds the subclass view to flContent and gives the root its side
 * margins. Cancel and confirm each dismiss and then notify the OnClickListener. The title and
 * button text setters do nothing until the views are bound.
 */
package com.dralario.chat.widget.dialog;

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

import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;

/**
 * 控制弹出对话框的大小
 */
public abstract class BaseDialog extends AlertDialog {
    @BindView(R.id.tv_title_dialog)
    public TextView tvTitle;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    public OnClickListener onClickListener;
    /**
     * Computed at construction as 48dp; setHorizontalMargin replaces it.
     */
    public int horizontalMargin=ResourceUtils.dp2px(48);
    public BaseDialog(@NonNull Context context) {
        super(context, R.style.baseDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the annotated ids can be found.
        setContentView(R.layout.layout_base_dialog);
        ButterKnife.bind(this);
        Window window=this.getWindow();
        if(null!=window){
            WindowManager.LayoutParams params=window.getAttributes();
            // The window spans the screen width; the visible side gaps come from llRoot's margins
            // instead.
            params.width = ResourceUtils.getScreenWidth();
            window.setAttributes(params);
        }
        // Calls the subclass's no-argument setContentView, not Dialog's; views are already bound,
        // so subclasses may call setTitle or setHorizontalMargin inside it.
        View view=setContentView();
        if (view != null) {
            flContent.addView(view);
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) llRoot.getLayoutParams();
        // Uses the field's current value, so a margin set by the subclass in setContentView is
        // kept here.
        params.setMargins(horizontalMargin,0,horizontalMargin,0);
    }

    public abstract View setContentView();

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        // The dialog is dismissed before the listener runs.
        dismiss();
        if (onClickListener != null) {
            onClickListener.onCancel();
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        dismiss();
        if (onClickListener != null) {
            onClickListener.onConfirm();
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * With tvTitle still null, as before onCreate, the call has no effect.
     */
    public void setTitle(String text) {
        if (tvTitle != null)
            tvTitle.setText(text);
    }

    @Override
    public void setTitle(int resId) {
        if (tvTitle != null)
            tvTitle.setText(resId);
    }

    public void setCancel(String text) {
        if (tvCancel != null)
            tvCancel.setText(text);
    }

    public void setCancel(int resId) {
        if (tvCancel != null)
            tvCancel.setText(resId);
    }

    public void setConfirm(String text) {
        if (tvConfirm != null)
            tvConfirm.setText(text);
    }

    public void setConfirm(int resId) {
        if (tvConfirm != null)
            tvConfirm.setText(resId);
    }

    /**
     * 设置内容左右侧
     * @param margin
     */
    public void setHorizontalMargin(int margin) {
        // llRoot is used without a null check, so call this only after the views are bound.
        this.horizontalMargin=margin;
        ((ViewGroup.MarginLayoutParams) llRoot.getLayoutParams()).setMargins(margin,0,margin,0);
    }

    public interface OnClickListener {
        void onCancel();

        void onConfirm();
    }
}
