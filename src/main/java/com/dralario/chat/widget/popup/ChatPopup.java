/*
 * Shows a small focusable popup menu inflated from a layout and turns a tap on any of its four
 * entries into the matching listener callback, closing the popup first. ButterKnife binds the
 * entries in the constructor, and the overridden dismiss releases that binding once and clears it,
 * so the popup and its click wiring are torn down together.
 */
package com.dralario.chat.widget.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dralario.chat.R;

/**
 * The "+" menu of the contacts tab: add friend, create group, scan, start a chat. Each entry
 * closes the menu and tells the listener.
 */
public class ChatPopup extends PopupWindow {
    public final Activity activity;
    public final int type;
    public final OnMenuClickListener onMenuClickListener;
    public Unbinder mBinder;

    public interface OnMenuClickListener {
        void onAddFriend();

        void onCreateGroup();

        void onScan();

        void onInitiateChat();
    }

    public ChatPopup(Activity activity, int type, OnMenuClickListener onMenuClickListener) {
        super(activity);
        this.activity = activity;
        this.type = type;
        this.onMenuClickListener = onMenuClickListener;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_chat_add, null);
        mBinder = ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // PopupWindow only reacts to outside touches when it has a background, so a transparent
        // drawable is set alongside outside-touchable and focusable to let a tap elsewhere or the
        // back key close the menu.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    @OnClick({R.id.tv_add_friend, R.id.tv_create_group, R.id.tv_scan, R.id.tv_initiate_chat})
    public void onClick(View view) {
        // The menu closes before the null check, so a tap still dismisses it when no listener was
        // given.
        dismiss();
        if (onMenuClickListener == null) return;
        int id = view.getId();
        if (id == R.id.tv_add_friend) {
            onMenuClickListener.onAddFriend();
        } else if (id == R.id.tv_create_group) {
            onMenuClickListener.onCreateGroup();
        } else if (id == R.id.tv_scan) {
            onMenuClickListener.onScan();
        } else if (id == R.id.tv_initiate_chat) {
            onMenuClickListener.onInitiateChat();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check makes repeated dismiss calls harmless, because unbind runs at most once.
        if (mBinder != null) {
            mBinder.unbind();
            mBinder = null;
        }
    }
}
