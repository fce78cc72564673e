/*
 * Shows a popup of three checkboxes whose checked states are the inverse of stored show-message
 * preferences, and forwards each later change to a listener. The layout defaults to
 * popup_window_shield but can be replaced through the second constructor. Nothing here writes the
 * preferences back.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.utils.SharedPreferencesUtil;

public class ShieldPopupWindow extends PopupWindow {

    public Context mContext;
    public View mPopView;
    public CheckBox shieldNoble;
    public CheckBox shieldWelcome;
    public CheckBox shieldGift;
    /**
     * 0, which the one-argument constructor leaves in place, selects popup_window_shield. Any
     * other layout must contain the three checkbox ids, or findViewById returns null for the
     * missing ones.
     */
    public int layoutId;

    public OnCheckListener onCheckListener;

    public ShieldPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public ShieldPopupWindow(Context context, int layoutId) {
        super(context);
        this.mContext = context;
        this.layoutId = layoutId;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mPopView = inflater.inflate(layoutId == 0 ? R.layout.popup_window_shield : layoutId, null);

        shieldNoble = mPopView.findViewById(R.id.checkbox_shield_noble);
        shieldWelcome = mPopView.findViewById(R.id.checkbox_shield_welcome);
        shieldGift = mPopView.findViewById(R.id.checkbox_shield_gift);

        // Each preference stores whether a kind of message is shown and defaults to true, so a box
        // starts checked only when its key is false. For example, key_show_gift_message set to
        // false leaves the gift box checked.
        shieldNoble.setChecked(!SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_show_noble_message", true));
        shieldWelcome.setChecked(!SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_show_welcome_message", true));
        shieldGift.setChecked(!SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_show_gift_message", true));

        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);

        // The listeners are attached after setChecked, so loading the stored state fires no
        // callbacks; only later changes report their new checked value.
        shieldWelcome.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onCheckListener != null) {
                onCheckListener.onCheckWelcome(isChecked);
            }
        });

        shieldGift.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onCheckListener != null) {
                onCheckListener.onCheckGift(isChecked);
            }
        });

        shieldNoble.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onCheckListener != null) {
                onCheckListener.onCheckNoble(isChecked);
            }
        });
    }

    /**
     * Can be set after construction, because each callback checks for null when it fires.
     */
    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public interface OnCheckListener {
        void onCheckWelcome(boolean isCheck);

        void onCheckGift(boolean isCheck);

        void onCheckNoble(boolean isCheck);
    }
}
