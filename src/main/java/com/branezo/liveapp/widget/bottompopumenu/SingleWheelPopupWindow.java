/*
 * Bottom popup with one wheel for picking an index in a list of strings, confirmed or cancelled
 * with two buttons. The items and starting index come from the constructor, and helpYourself
 * styles the wheel and wires the buttons. show loads the items each time the popup appears, and
 * confirm dismisses the popup and reports the wheel's selected index.
 */
package com.branezo.liveapp.widget.bottompopumenu;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.shengrendan.wheelview.widget.WheelView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

public class SingleWheelPopupWindow extends BottomPopupMenu {
    public WheelView mWheel;
    public OnConfirmListener onConfirmListener;

    public List<String> mItem;
    /**
     * Starting wheel position; confirm overwrites it with the picked index, so the next show opens
     * there.
     */
    public int mSelectedIndex = 0;


    public SingleWheelPopupWindow(@NonNull Context context, List<String> items) {
        super(context);
        mItem = items;
        mSelectedIndex = 0;
    }

    public SingleWheelPopupWindow(@NonNull Context context, List<String> items, int selected) {
        super(context);
        mItem = items;
        mSelectedIndex = selected;
    }

    @Override
    public void helpYourself() {
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        mWheel = findViewById(R.id.wheel_view);
        initWheel();

        tv_cancel.setOnClickListener(v -> {
            dismiss();
        });

        tv_confirm.setOnClickListener(v -> {
            dismiss();
            if (onConfirmListener != null) {
                // Stored only when a listener is set, because the assignment sits inside the null
                // check; without a listener, the next show reopens at the old index.
                mSelectedIndex = mWheel.getSelectedIndex();
                onConfirmListener.onConfirm(mWheel.getSelectedIndex());
            }
        });
    }

    /**
     * Styles the wheel with 5 visible items, no wrap-around, centered text, a zero-ratio divider
     * and separate colors for normal and focused text.
     */
    private void initWheel() {
        mWheel.setVisibleItemCount(5);
        mWheel.setOffset(2);
        mWheel.setTextSize(17);
        mWheel.setCycleDisable(true);
        mWheel.setGravity(Gravity.CENTER);
        WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
        dividerConfig.setRatio(0);
        mWheel.setDividerConfig(dividerConfig);
        mWheel.setUseWeight(true);
        mWheel.setDividerColor(ResourceUtils.getColorById(R.color.red_mile6));
        mWheel.setTextColor(ResourceUtils.getColorById(R.color.color_normal_picker), ResourceUtils.getColorById(R.color.color_fouces_picker));
    }

    @Override
    public View createView() {
        return LayoutInflater.from(context).inflate(R.layout.single_wheel_bottom_popup_menu, null);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public void show() {
        // Items are set after super.show() returns, and mWheel must already be assigned by
        // helpYourself by then; reloading here restores mSelectedIndex on every show.
        super.show();
        mWheel.setItems(mItem, mSelectedIndex);
    }

    public interface OnConfirmListener {
        void onConfirm(int index);
    }
}
