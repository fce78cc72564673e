/*
 * Shows one CoinDetailBean per row in a coin history list, with the amount, two lines of text and
 * a date. Which bean fields fill the two text lines depends on the sign of the reward.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.entity.CoinDetailBean;

public class CoinDetailViewBinder extends ItemViewBinder<CoinDetailBean, CoinDetailViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        return new Holder(inflater.inflate(R.layout.layout_item_coin_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull CoinDetailBean item) {
        // A positive reward is shown with a plus sign, with the task name as the title and the
        // task description below it; for example, 20 shows "+20". Zero or a negative reward is
        // shown as its plain value, for example "0" or "-5", with the task description as the
        // title and the group name below it.
        if (item.getReward() > 0) {
            holder.tvCoinCount.setText("+" + item.getReward());
            holder.tvTask.setText(item.getTaskName());
            holder.tvDesc.setText(item.getTaskDesc());
        } else {
            holder.tvCoinCount.setText(String.valueOf(item.getReward()));
            holder.tvTask.setText(item.getTaskDesc());
            holder.tvDesc.setText(item.getGroupName());
        }
        // The date string is shown as received, without formatting.
        holder.tvDate.setText(item.getCreateTime());
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        public TextView tvDate;
        @BindView(R.id.tv_task_category)
        public TextView tvTask;
        @BindView(R.id.tv_desc_task)
        public TextView tvDesc;
        @BindView(R.id.tv_coin_count)
        public TextView tvCoinCount;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
