/*
 * Shows a small menu of actions on a group member: an item reading "@" plus who, a shut-up item
 * shown only when canDisableSpeak is true, and a kick-out item. The constructor inflates the
 * layout and lets ButterKnife bind fields and clicks. Each click handler calls the matching
 * OnMenuClickListener method when a listener was given, then dismisses, which unbinds the views.
 */
package com.dralario.chat.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dralario.chat.R;

public class GroupChatManageMenuPopup extends PopupWindow {
    public Context context;
    public final OnMenuClickListener onMenuClickListener;
    public Unbinder mBinder;
    public final String who;
    public final boolean canDisableSpeak;

    @BindView(R.id.tv_at)
    public TextView tvAt;
    @BindView(R.id.tv_shut_up)
    public TextView tvShutUp;

    public GroupChatManageMenuPopup(Context context, String who, boolean canDisableSpeak, OnMenuClickListener onMenuClickListener) {
        super(context);
        this.context = context;
        this.who = who;
        this.canDisableSpeak = canDisableSpeak;
        // init() reads who and canDisableSpeak, so both must be set before it runs; the listener
        // is only read on a click, after construction has finished.
        init();
        this.onMenuClickListener = onMenuClickListener;
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_group_chat_manage_popup, null);
        mBinder = ButterKnife.bind(this, view);
        setContentView(view);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        tvAt.setText("@" + who);
        // GONE rather than INVISIBLE, so a hidden shut-up item takes no space in the menu.
        tvShutUp.setVisibility(canDisableSpeak ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tv_at)
    public void onClickAt() {
        // With no listener, the click still dismisses the popup.
        if (onMenuClickListener != null) {
            onMenuClickListener.clickAt();
        }
        dismiss();
    }

    @OnClick(R.id.tv_shut_up)
    public void onShutUp() {
        if (onMenuClickListener != null) {
            onMenuClickListener.onShutUp();
        }
        dismiss();
    }


    /**
     * tv_kick_out has a click handler but no field, so its text and visibility come only from the
     * layout.
     */
    @OnClick(R.id.tv_kick_out)
    public void onKickOut() {
        if (onMenuClickListener != null) {
            onMenuClickListener.kickOut();
        }
        dismiss();
    }


    /**
     * Every menu action ends here and unbinds, which nulls tvAt and tvShutUp. An instance serves
     * one showing; a second dismiss() finds the binder cleared and does not unbind again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mBinder != null) {
            mBinder.unbind();
            mBinder = null;
        }
    }

    public interface OnMenuClickListener {

        void clickAt();

        void onShutUp();

        void kickOut();
    }
}
