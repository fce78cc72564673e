/*
 * Shows a dialog that explains creating a group chat. onCreate loads the layout, puts the window
 * on a rounded white background and sets its width from AppUtil.dp2px(context, 270). The create
 * button hands the dialog to the listener, which then decides when to dismiss it; with no listener
 * set, create just closes the dialog. The listener is read at tap time, so it can be set before or
 * after the dialog is shown.
 */
package com.branezo.liveapp.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.AppUtil;

/**
 * Explains creating a group chat; "create" hands the dialog to the listener, the close icon dismisses it.
 */
public class CreateGroupDialog extends Dialog {

    public interface OnCreateListener {
        void onCreate(CreateGroupDialog dialog);
    }

    /**
     * Kept for the width conversion in onCreate.
     */
    private final Context context;
    private OnCreateListener createListener;

    public CreateGroupDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public void setOnCreateListener(OnCreateListener listener) {
        this.createListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_create_group);
        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_12dp_white);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = AppUtil.dp2px(context, 270);
        // Changes to the attributes take effect only once they are written back with
        // setAttributes.
        getWindow().setAttributes(lp);

        TextView btnCreate = findViewById(R.id.tv_create_group);
        ImageView ivClose = findViewById(R.id.iv_close);
        btnCreate.setOnClickListener(v -> {
            if (createListener != null) {
                // The dialog is passed on but not dismissed here, so the listener has to dismiss
                // it.
                createListener.onCreate(this);
            } else {
                dismiss();
            }
        });
        ivClose.setOnClickListener(v -> dismiss());
    }
}
