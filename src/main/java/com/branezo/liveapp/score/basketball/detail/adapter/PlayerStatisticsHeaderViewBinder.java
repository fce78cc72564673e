/*
 * Supplies a fixed header row for the player statistics list: the layout is inflated once per
 * holder, and nothing in it depends on the bound item.
 */
package com.branezo.liveapp.score.basketball.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;

/**
 * 详情页-数据统计-篮球
 */
public class PlayerStatisticsHeaderViewBinder extends ItemViewBinder<String, PlayerStatisticsHeaderViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public PlayerStatisticsHeaderViewBinder.UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_player_statistics_header, parent, false);
        return new PlayerStatisticsHeaderViewBinder.UIViewHolder(root);
    }

    /**
     * Left empty: the String item is ignored, so any text in this header comes from the layout
     * itself.
     */
    @Override
    public void onBindViewHolder(@NonNull PlayerStatisticsHeaderViewBinder.UIViewHolder holder, @NonNull String item) {

    }


    public static class UIViewHolder extends RecyclerView.ViewHolder {

        /**
         * The holder keeps no view references, as binding never touches the row.
         */
        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
