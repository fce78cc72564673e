/*
 * Base AlertDialog with a shared layout holding a title, a content frame and cancel/confirm
 * buttons, into which subclasses supply their own content view. onCreate inflates the shared
 * layout, binds views through ButterKnife, stretches the window to screen width, then adds the
 * subclass view to the frame. Both buttons dismiss the dialog before notifying the optional
 * listener. The ButterKnife binding is released on detach and rebuilt on reattach.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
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

    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.tv_title_dialog)
    public TextView tvTitle;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    public Unbinder unBinder;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.baseDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_base_dialog);
        // Binding must follow setContentView so the views exist; flContent is still null until
        // this line runs.
        unBinder = ButterKnife.bind(this);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Only the width is changed; the height keeps the window's existing value.
            layoutParams.width = ResourceUtils.getScreenWidth();
            window.setAttributes(layoutParams);
        }

        // Calls the abstract no-argument setContentView, not the inherited setContentView(int).
        // The returned view must not already have a parent, because addView throws
        // IllegalStateException for a child that has one.
        View contentView = setContentView();
        flContent.addView(contentView);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unbinding nulls the view fields, which turns the text setters into no-ops while
        // detached. Clearing unBinder lets onAttachedToWindow bind again.
        unBinder.unbind();
        unBinder = null;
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
    public void onCancel() {
        // In both button handlers, dismiss runs before the listener, so callbacks see the dialog
        // already dismissed.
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

    public OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setTitle(String title) {
        // Before onCreate or while detached the view is null, and the text is dropped rather than
        // stored for later.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void setTitle(int titleRes) {
        if (tvTitle != null) {
            tvTitle.setText(titleRes);
        }
    }

    public void setCancel(String cancel) {
        if (tvCancel != null) {
            tvCancel.setText(cancel);
        }
    }

    public void setCancel(int cancelRes) {
        if (tvCancel != null) {
            tvCancel.setText(cancelRes);
        }
    }

    public void setConfirm(String confirm) {
        if (tvConfirm != null) {
            tvConfirm.setText(confirm);
        }
    }

    public void setConfirm(int confirmRes) {
        if (tvConfirm != null) {
            tvConfirm.setText(confirmRes);
        }
    }

    public interface OnClickListener {

        void onCancel();

        void onConfirm();
    }
}
