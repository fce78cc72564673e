/*
 * Binds voice history entries to rows of a MultiTypeAdapter list, showing each entry's creation
 * time and content on a striped background. Row views are looked up once when the holder is
 * created and refilled on every bind.
 */
package com.branezo.liveapp.mine.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.entity.VoiceHistoryBean;
import com.branezo.liveapp.mine.util.StringUtils;

public class VoiceHistoryViewBinder extends ItemViewBinder<VoiceHistoryBean, VoiceHistoryViewBinder.VoiceHistoryHolder> {
    @NonNull
    @Override
    public VoiceHistoryHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new VoiceHistoryHolder(inflater.inflate(R.layout.item_voice_history_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VoiceHistoryHolder holder, @NonNull VoiceHistoryBean item) {
        // Stripes by the position at bind time: position 0 gets #F5F5F5, position 1 white, and
        // position 2 #F5F5F5 again. A row that moves without being rebound keeps its old color.
        holder.llLayout.setBackgroundColor(getPosition(holder) % 2 == 0? Color.parseColor("#F5F5F5"): Color.WHITE);
        // Time and content are shown when StringUtils.isNotNull accepts them, otherwise cleared.
        if (StringUtils.isNotNull(item.getCreateTime())){
            holder.tvTime.setText(item.getCreateTime());
        } else {
            holder.tvTime.setText("");
        }
        if (StringUtils.isNotNull(item.getContent())){
            holder.tvContent.setText(item.getContent());
        } else {
            holder.tvContent.setText("");
        }
    }

    /**
     * Holds the three views found by id in item_voice_history_layout.
     */
    public static class VoiceHistoryHolder extends RecyclerView.ViewHolder {

        public LinearLayout llLayout;
        public TextView tvTime;
        public TextView tvContent;

        public VoiceHistoryHolder(@NonNull View itemView) {
            super(itemView);
            llLayout = itemView.findViewById(R.id.ll_voice_history);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
