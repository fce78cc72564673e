/*
 * Shows each PlayerData item as an item_player_data row, putting its description and value into
 * two text cells, with no click handling.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.data.entity.PlayerData;

/**
 * 球员数据
 */
@SuppressLint("SetTextI18n")
public class PlayerDataViewBinder extends ItemViewBinder<PlayerData, PlayerDataViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_player_data, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull PlayerData item) {
        // Binding only sets the two texts, and both are overwritten on every bind, so a reused
        // holder carries nothing over from its previous item.
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, PlayerData bean){
        holder.desc.setText(bean.getDesc());
        holder.value.setText(bean.getValue());
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        /**
         * The lookups run as field initialisers after super(itemView), so each holder finds its
         * two views once.
         */
        public TextView desc = itemView.findViewById(R.id.desc);
        public TextView value = itemView.findViewById(R.id.value);

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
