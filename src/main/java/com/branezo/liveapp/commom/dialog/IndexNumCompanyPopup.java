/*
 * Full-width popup offering two options plus a cancel row, with the selected option shown in the
 * primary color. The constructor highlights the initial selection and wires the rows. The listener
 * is set afterwards through setOnClickListener and is checked at each tap. Picking an option
 * recolors the rows and reports its index, 0 or 1. Both the cancel row and any dismissal report
 * onCancel, and no row dismisses the popup itself.
 */
package com.branezo.liveapp.commom.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.AppUtil;

/**
 * 指数和公司选择
 */
public class IndexNumCompanyPopup extends PopupWindow {

    public Context mContext;
    public TextView item1, item2;
    public OnItemClickListener onItemClickListener;
    /**
     * Initial selection: 0 highlights item1 and any other value highlights item2. Later taps do
     * not update this field.
     */
    public int selectedItem;

    public IndexNumCompanyPopup(Context mContext, int selectedItem) {
        super(mContext);
        this.mContext = mContext;
        this.selectedItem = selectedItem;
        init();
    }

    private void init() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_indexnumber_company, null);

        item1 = (TextView) view.findViewById(R.id.item1);
        item2 = (TextView) view.findViewById(R.id.item2);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);


        //设置选中项的颜色
        setItemColor(selectedItem);

        item1.setOnClickListener(view1 -> {
            if (onItemClickListener != null) {
                // The recoloring sits inside the null check, so with no listener set a tap changes
                // nothing.
                setItemColor(0);
                onItemClickListener.onItem(0);
            }
        });
        item2.setOnClickListener(view12 -> {
            if (onItemClickListener != null) {
                setItemColor(1);
                onItemClickListener.onItem(1);
            }
        });
        cancel.setOnClickListener(view15 -> {
            if (onItemClickListener != null)
                onItemClickListener.onCancel();
        });


        setContentView(view);
        this.setWidth(AppUtil.getScreenWidth(mContext));
        this.setHeight(AppUtil.dp2px(mContext, 165));
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setFocusable(true);
        this.setOutsideTouchable(false);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onItemClickListener != null)
                    onItemClickListener.onCancel();
            }
        });
    }

    /**
     * For example, setItemColor(1) gives item1 the dark text color and item2 the primary color.
     */
    private void setItemColor(int selectedItem) {
        if (selectedItem == 0) {
            item1.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            item2.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryTextDark));
        } else {
            item1.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryTextDark));
            item2.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
    }


    public interface OnItemClickListener {
        void onItem(int typePos);

        void onCancel();
    }

    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
