/*
 * Shows a transparent popup menu with two entries and an up or down arrow. Taps on an entry go to
 * the OnMenuClickListener given at construction, then close the popup. The constructor inflates
 * and binds the content and measures its height, so getPopupHeight has a value before the popup is
 * shown. dismiss() releases the bindings, after which the view fields are null.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.branezo.liveapp.R;

/**
 * @description: 直播间聊天点击用户名弹出的菜单
 **/
public class LiveChatUserPopup extends PopupWindow {
    public Context context;
    public Unbinder mBinder;
    @BindView(R.id.iv_up_arrow)
    public ImageView ivUpArrow;
    @BindView(R.id.iv_down_arrow)
    public ImageView ivDownArrow;
    @BindView(R.id.tv_letter_chat)
    public TextView tvLetterChat;

    @BindView(R.id.tv_user_info)
    public TextView tvUserInfo;

    /**
     * Height from an unconstrained measure in init, so it is the content's natural height.
     */
    public int mPopupHeight;

    public final OnMenuClickListener onMenuClickListener;

    public LiveChatUserPopup(Context context, OnMenuClickListener onMenuClickListener) {
        super(context);
        this.context = context;
        this.onMenuClickListener = onMenuClickListener;
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_live_chat_user_info_menu, null);
        mBinder = ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopupHeight = contentView.getMeasuredHeight();
    }

    public int getPopupHeight() {
        return mPopupHeight;
    }

    /**
     * Shows exactly one arrow: the up arrow when isTop is true, otherwise the down arrow. Call it
     * before dismiss, which clears these fields.
     */
    public void setArrowState(boolean isTop) {
        ivUpArrow.setVisibility(isTop ? View.VISIBLE : View.GONE);
        ivDownArrow.setVisibility(isTop ? View.GONE : View.VISIBLE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check keeps a second dismiss from calling unbind again, which would throw.
        if (mBinder != null) {
            mBinder.unbind();
            mBinder = null;
        }
    }

    @OnClick(R.id.tv_user_info)
    public void onClickUser() {
        // The listener runs before dismiss, while the popup's views are still bound.
        if (onMenuClickListener != null) {
            onMenuClickListener.userInfo();
        }
        dismiss();
    }

    @OnClick(R.id.tv_letter_chat)
    public void onChatMessage() {
        if (onMenuClickListener != null) {
            onMenuClickListener.chatMessage();
        }
        dismiss();
    }

    public interface OnMenuClickListener {
        void userInfo();

        void chatMessage();
    }

}
