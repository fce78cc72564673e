/*
 * Shows one season string in a MultiType list. The row layout is inflated, ButterKnife binds the
 * one text view, and each bind writes the item text into it unchanged. TeamHistoryViewBinder
 * registers this binder for String items in its nested season grid.
 */
package com.branezo.liveapp.data.team.adapter;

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

public class TeamHistorySeasonViewBinder extends ItemViewBinder<String, TeamHistorySeasonViewBinder.Holder> {


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_team_history_season_honor, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {

        // The string is shown exactly as given. An empty string leaves the row blank.
        holder.tvSeasonName.setText(item);


    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_season_name)
        public TextView tvSeasonName;

        public Holder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
