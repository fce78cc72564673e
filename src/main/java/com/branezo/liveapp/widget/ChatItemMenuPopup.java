/*
 * Shows a four-item action menu for one chat list entry: no-disturb, read state, to-top and
 * delete. init inflates the layout, binds the four labels through ButterKnife and picks each label
 * from the ChatWindow's current state. Any tap goes to the matching OnMenuClickListener method and
 * then closes the popup, and dismiss releases the bindings. showDown and showUp place it relative
 * to an anchor, using the popup's real size when it is known.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dralario.chat.ui.chat.model.ChatWindow;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

public class ChatItemMenuPopup extends PopupWindow {
    public View mPopView;
    public Context context;
    @BindView(R.id.tv_no_disturb)
    public TextView tvDisturb;
    @BindView(R.id.tv_read_state)
    public TextView tvReadState;
    @BindView(R.id.tv_to_top)
    public TextView tvToTop;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    public Unbinder mBinder;
    public ChatWindow chatWindow;
    public OnMenuClickListener onMenuClickListener;

    public ChatItemMenuPopup(Context context, ChatWindow chatWindow, OnMenuClickListener onMenuClickListener) {
        super(context);
        this.context = context;
        this.chatWindow = chatWindow;
        init();
        this.onMenuClickListener = onMenuClickListener;
    }

    private void init() {
        mPopView = LayoutInflater.from(context).inflate(R.layout.popup_chat_item_menu, null);
        // Binding must come before the label lookups below, since it fills the four TextView
        // fields.
        mBinder = ButterKnife.bind(this, mPopView);
        setContentView(mPopView);
        // A transparent background together with outside touch lets a tap outside the menu close
        // it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        tvDisturb.setText(chatWindow.getMsgState() == 1 ? R.string.cancel_no_disturb : R.string.no_disturb);

        // The flag is compared with null first because comparing a null boxed value with 0 would
        // throw when it is unboxed.
        if (chatWindow.getNotReadFlag() != null && chatWindow.getNotReadFlag() != 0) {
            tvReadState.setText(R.string.mark_read);
        } else {
            tvReadState.setText(chatWindow.getCount() == 0 ? R.string.mark_unread : R.string.mark_read);
        }

        tvToTop.setText(chatWindow.getIsTop() == 1 ? R.string.cancel_to_top : R.string.to_top);


        // The cast assumes MarginLayoutParams; the margins apply only when params are present.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mPopView.getLayoutParams();
        if (lp != null) {
            lp.setMargins(ResourceUtils.dp2px(8), ResourceUtils.dp2px(8), ResourceUtils.dp2px(8), ResourceUtils.dp2px(8));
        }

        setOutsideTouchable(true);
        setFocusable(true);
    }

    @OnClick({R.id.tv_no_disturb, R.id.tv_read_state, R.id.tv_to_top, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_no_disturb:
                onMenuClickListener.noDisturb();
                break;
            case R.id.tv_read_state:
                onMenuClickListener.changeReadStatus();
                break;
            case R.id.tv_to_top:
                onMenuClickListener.toTop();
                break;
            case R.id.tv_delete:
                onMenuClickListener.delete();
                break;
            default:
                break;
        }
        // Every tap closes the menu, including an id that matches no case.
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // mBinder is nulled after unbinding so a second dismiss skips it; calling the binding's
        // unbind twice throws IllegalStateException.
        if (mBinder != null) {
            mBinder.unbind();
            mBinder = null;
        }
    }

    /**
     * A 100dp by 150dp fallback size, used until the popup view reports a real or measured size.
     */
    public int mWidth = ResourceUtils.dp2px(100);
    public int mHeight = ResourceUtils.dp2px(150);

    /**
     * 在anchor下显示
     */
    public void showDown(View anchor, int containerHeight) {
        if (mPopView.getHeight() > 0) {
            mHeight = mPopView.getHeight();
        } else {
            if (mPopView.getMeasuredHeight() > 0) {
                mHeight = mPopView.getMeasuredHeight();
            }
        }
        if (mPopView.getWidth() > 0) {
            mWidth = mPopView.getWidth();
        } else {
            if (mPopView.getMeasuredWidth() > 0) {
                mWidth = mPopView.getMeasuredWidth();
            }
        }

        // Example: screen width 1080 and popup width 300 give x = 240; an anchor 200 high gives y
        // = -100, lifting the popup to the anchor's vertical middle.
        int x = ResourceUtils.getScreenWidth() / 2 - mWidth;
        int y = -anchor.getHeight() / 2;

        showAsDropDown(anchor, x, y, Gravity.CENTER_HORIZONTAL);
    }


    public void showUp(View anchor, int containerHeight) {
        if (mPopView.getHeight() > 0) {
            mHeight = mPopView.getHeight();
        } else {
            if (mPopView.getMeasuredHeight() > 0) {
                mHeight = mPopView.getMeasuredHeight();
            }
        }
        int g = Gravity.TOP;

        int x = 0;
        // Example: container 1500, anchor 200 and popup height 400 give y = 1000, so the popup's
        // bottom lands 100px above the container height.
        int y = containerHeight - anchor.getHeight() / 2 - mHeight;
        showAtLocation(anchor, g, x, y);
    }

    public interface OnMenuClickListener {
        public void noDisturb();

        public void changeReadStatus();

        public void toTop();

        public void delete();
    }

}
