/*
 * Shows a row of consecutive sign-in days, one cell per ContinuousSignIn with its reward as the
 * cell text. The caller hands over the list once, then pushes the number of days already signed
 * through setSignDays, which rebinds every cell. Cells at positions below that number are drawn as
 * selected. Index 6, the seventh cell, always gets its own icon, a visible tag and no right gap.
 */
package com.branezo.liveapp.mine.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.entity.ContinuousSignIn;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

/**
 * 连续签到列表
 */
public class SignInAdapter extends RecyclerView.Adapter {

    /**
     * Rows in display order; the cell at position p is labelled as day p + 1.
     */
    public List<ContinuousSignIn> list;
    /**
     * Number of days already signed. It starts at 0, so no cell is selected until setSignDays is
     * called.
     */
    public int signDays = 0;

    public SignInAdapter(List<ContinuousSignIn> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        Holder holder = new Holder(LayoutInflater.from(MyApp.getContext())
                .inflate(R.layout.item_sign_in, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Holder itemHolder = (Holder) holder;
        ContinuousSignIn continuousSignIn = list.get(position);

        // Both branches set every style because holders are reused. For example, signDays 3
        // selects positions 0 to 2 and resets position 3 onward.
        if (signDays > position) {
            itemHolder.tvSignIn.setSelected(true);
            itemHolder.tvSignIn.setTextColor(Color.WHITE);
            itemHolder.tvDayIndex.setTextColor(Color.parseColor("#FF9000"));
        } else {
            itemHolder.tvSignIn.setSelected(false);
            itemHolder.tvSignIn.setTextColor(ResourceUtils.getColorById(R.color.color_tv_coin_item_sign_in_normal));
            itemHolder.tvDayIndex.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
        }
        Drawable drawable = ResourceUtils.getDrawableById(position == 6 ? R.drawable.icon_coin_seven_day : R.drawable.icon_coin_sign_day);
        itemHolder.tvSignIn.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        itemHolder.tvDayIndex.setText(ResourceUtils.getString(R.string.args_day_item_sign_in, position + 1));
        itemHolder.tvSignIn.setText(String.valueOf(continuousSignIn.getReward()));

        // Splits the width left after dp2px(309) over six gaps with integer division, capped at
        // dp2px(10). For example, a width of 1080 minus 927 gives 25, while 900 minus 927 gives
        // -4, which falls back to dp2px(2) below.
        int padding = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(309)) / 6;
        if (padding > ResourceUtils.dp2px(10)) {
            padding = ResourceUtils.dp2px(10);
        }
        itemHolder.itemView.setPadding(0, 0, position == 6 ? 0 : (padding <= 0 ? ResourceUtils.dp2px(2) : padding), 0);
        itemHolder.ivTag.setVisibility(position == 6 ? View.VISIBLE : View.GONE);
    }


    @Override
    public int getItemCount() {
        return Utils.isEmpty(list) ? 0 : list.size();
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
        notifyDataSetChanged();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public TextView tvSignIn, tvDayIndex;
        public ImageView ivTag;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvSignIn = itemView.findViewById(R.id.tv_sign_in);
            tvDayIndex = itemView.findViewById(R.id.tv_day_index);
            ivTag = itemView.findViewById(R.id.iv_double_tag);
        }
    }
}
