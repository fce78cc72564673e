/*
 * A bottom sheet with one wheel picker over a list of items, plus cancel and confirm buttons.
 * helpYourself styles the wheel, and setData fills it and picks the starting item. Confirm
 * dismisses the sheet and reports the wheel's current index to OnConfirmListener.
 */
package com.dralario.chat.widget.bottompopumenu;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;
import com.shengrendan.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class BottomSingleWheelPopup<T> extends BottomPopupMenu {

    public WheelView wheelView;
    public List<T> mData;
    /**
     * Last index passed in by a caller; confirm reports the wheel's own selection, not this field.
     */
    public int selectIndex = 0;
    public OnConfirmListener onConfirmListener;

    public BottomSingleWheelPopup(@NonNull Context context) {
        super(context);
        mData = new ArrayList<>();
    }

    @Override
    public void helpYourself() {
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        wheelView = findViewById(R.id.wheel_view);
        // Without a wheel in the layout, styling and button listeners are skipped; setData and
        // setSelectIndex need wheelView to be set.
        if (wheelView == null) return;
        wheelView.setCycleDisable(true);
        wheelView.setVisibleItemCount(7);
        wheelView.setOffset(3);
        wheelView.setTextSize(17);
        wheelView.setGravity(Gravity.CENTER);
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setRatio(0);
        wheelView.setDividerConfig(config);
        wheelView.setUseWeight(true);//此处为true
        wheelView.setDividerColor(ResourceUtils.getColorById(R.color.color_divider_picker));
        wheelView.setTextColor(ResourceUtils.getColorById(R.color.color_normal_picker), ResourceUtils.getColorById(R.color.color_focus_picker));
        if (tvCancel != null)
            tvCancel.setOnClickListener(v -> dismiss());
        if (tvConfirm != null)
            tvConfirm.setOnClickListener(v -> {
                dismiss();
                if (onConfirmListener != null) {
                    // Index into the list last given to setData, as selected on the wheel at the
                    // moment of the click.
                    onConfirmListener.onConfirm(wheelView.getSelectedIndex());
                }
            });
    }

    @Override
    public View createView() {
        return LayoutInflater.from(context).inflate(R.layout.single_wheel_bottom_popup_menu, null);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setData(List<T> data) {
        // Starts with the first item selected.
        this.setData(data, 0);
    }

    public void setData(List<T> data, int selectIndex) {
        mData = data;
        this.selectIndex = selectIndex;
        wheelView.setItems(mData, selectIndex);
    }


    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        wheelView.setSelectedIndex(selectIndex);
    }

    public interface OnConfirmListener {
        void onConfirm(int position);
    }
}
