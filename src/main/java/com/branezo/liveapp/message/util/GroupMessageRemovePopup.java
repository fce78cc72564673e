/*
 * Popup with a single delete action for a group message. It has a transparent background and
 * closes when the user touches outside it. A tap on delete goes to the listener set through
 * setOnMenuClickListener.
 */
package com.branezo.liveapp.message.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branezo.liveapp.R;

public class GroupMessageRemovePopup extends PopupWindow {
    public Context mContext;
    public OnMenuClickListener onMenuClickListener;

    public GroupMessageRemovePopup(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public GroupMessageRemovePopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_group_message_remove, null);
        TextView tvDelete = contentView.findViewById(R.id.tv_delete);
        //设置菜单view
        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // The listener is read at tap time, so it may be set after construction. With no listener
        // the tap does nothing, and the popup does not dismiss itself here.
        tvDelete.setOnClickListener((v) -> {
            if (null != onMenuClickListener) {
                onMenuClickListener.onDelete();
            }
        });

    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.onMenuClickListener = listener;
    }

    public interface OnMenuClickListener {
        void onDelete();
    }
}
