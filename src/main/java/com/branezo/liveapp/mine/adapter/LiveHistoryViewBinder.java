/*
 * Binds a LiveHistory record to a row of the live-history list. The row shows an alternating
 * background, a sport label, league, title, team pairing, start and end times, length in minutes
 * and watch count. The holder's views are filled by ButterKnife.bind in its constructor, through
 * the matching _ViewBinding class.
 */
package com.branezo.liveapp.mine.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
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
import com.branezo.liveapp.mine.entity.LiveHistory;
import com.branezo.liveapp.utils.ResourceUtils;

public class LiveHistoryViewBinder extends ItemViewBinder<LiveHistory, LiveHistoryViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_live_history, viewGroup, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull LiveHistory liveHistory) {
        //设置背景色
        holder.itemView.setBackgroundColor(getPosition(holder) % 2 == 0 ? Color.parseColor("#F5F5F5") : Color.WHITE);
        holder.tvLeague.setText(liveHistory.getLeagueName());
        holder.tvTitle.setText(liveHistory.getTitle());
        // Only a match type of 1 counts as football; every other value is labelled basketball.
        if (liveHistory.getMatchType() == 1) {//足球
            holder.tvType.setText("足球");
            // Football passes home then away to args_vs, while the basketball branch passes away
            // then home.
            holder.tvHomeAndAway.setText(ResourceUtils.getString(R.string.args_vs, liveHistory.getHomeName(), liveHistory.getAwayName()));
        } else {//篮球
            holder.tvType.setText("篮球");
            holder.tvHomeAndAway.setText(ResourceUtils.getString(R.string.args_vs, liveHistory.getAwayName(), liveHistory.getHomeName()));
        }
        holder.tvEndTime.setText(liveHistory.getEndTime());
        // The value returned by getTvTime is followed by "分钟" (minutes); for example, 90 becomes
        // "90分钟".
        holder.tvLiveTime.setText(liveHistory.getTvTime() + "分钟");
        holder.tvStartTime.setText(liveHistory.getStartTime());
        // String.valueOf turns the count into text before setText.
        holder.tvWatchCount.setText(String.valueOf(liveHistory.getLastNum()));
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type)
        public TextView tvType;
        @BindView(R.id.tv_league)
        public TextView tvLeague;
        @BindView(R.id.tv_home_and_away)
        public TextView tvHomeAndAway;
        @BindView(R.id.tv_live_time)
        public TextView tvLiveTime;
        @BindView(R.id.tv_watch_count)
        public TextView tvWatchCount;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_start_time)
        public TextView tvStartTime;
        @BindView(R.id.tv_end_time)
        public TextView tvEndTime;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
