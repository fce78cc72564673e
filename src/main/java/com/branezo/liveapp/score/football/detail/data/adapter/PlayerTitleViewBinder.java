/*
 * Shows a PlayerTitle as a single-text item_player_title row.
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
import com.branezo.liveapp.score.football.detail.data.entity.PlayerTitle;

/**
 * 球员标题
 */
@SuppressLint("SetTextI18n")
public class PlayerTitleViewBinder extends ItemViewBinder<PlayerTitle, PlayerTitleViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_player_title, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull PlayerTitle item) {
        // The title text is replaced on every bind, so a reused holder always shows the current
        // item's title.
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, PlayerTitle bean){
        holder.title.setText(bean.getTitle());
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        /**
         * The view is found in a field initialiser that runs after super(itemView), so the lookup
         * happens once per holder.
         */
        public TextView title = itemView.findViewById(R.id.title);

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
