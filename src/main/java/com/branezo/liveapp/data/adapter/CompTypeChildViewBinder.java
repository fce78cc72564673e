/*
 * Binds one match row: two team logos and names, a time text, and a score area whose content
 * depends on the match state. State 1 shows a neutral VS with the half score hidden. Every other
 * state shows the score in red, plus the half score. CompTypeMainViewBinder registers this binder
 * for each row of its nested list.
 */
package com.branezo.liveapp.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.data.entity.CompTypeChild;
import com.branezo.liveapp.utils.ImageUtils;

public class CompTypeChildViewBinder extends ItemViewBinder<CompTypeChild, CompTypeChildViewBinder.UIViewHolder> {


    @NonNull
    @Override
    public CompTypeChildViewBinder.UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_comp_type_child, parent, false);
        return new CompTypeChildViewBinder.UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull CompTypeChildViewBinder.UIViewHolder holder, @NonNull CompTypeChild core) {
        initData(holder, core);
    }


    private void initData(UIViewHolder holder, CompTypeChild core) {
        // Both logos pass the same default team drawable to the image loader.
        ImageUtils.load(MyApp.getContext(), core.getLogo_left(), R.drawable.icon_team_default, holder.logo_left);
        ImageUtils.load(MyApp.getContext(), core.getLogo_right(), R.drawable.icon_team_default, holder.logo_right);
        holder.name_left.setText(core.getName_left());
        holder.dateTime.setText(core.getDateTime());
        holder.name_right.setText(core.getName_right());
        // Each branch sets the score text, its color and the half-score visibility together;
        // holders are recycled, so leaving one out would carry a previous match's look into this
        // row.
        if (core.getState() == 1) {
            holder.score.setText("VS");
            holder.score.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryText_2));
            // INVISIBLE rather than GONE keeps the space of the half score, so the row layout does
            // not shift between states.
            holder.halfScore.setVisibility(View.INVISIBLE);
        } else {
            // Colors are read through the application context's resources, not through the row
            // view.
            holder.score.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_ml2));
            holder.score.setText(core.getScore());
            // Any state other than 1, including values not otherwise handled, takes this branch.
            holder.halfScore.setText(core.getHalfScore());
            holder.halfScore.setVisibility(View.VISIBLE);
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        public ImageView logo_right;
        public ImageView logo_left;
        public TextView name_right;
        public TextView score;
        public TextView halfScore;
        public TextView dateTime;
        public TextView name_left;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            logo_right = (ImageView) itemView.findViewById(R.id.logo_right);
            logo_left = (ImageView) itemView.findViewById(R.id.logo_left);
            name_right = (TextView) itemView.findViewById(R.id.name_right);
            halfScore = (TextView) itemView.findViewById(R.id.halfScore);
            score = (TextView) itemView.findViewById(R.id.score);
            dateTime = (TextView) itemView.findViewById(R.id.dateTime);
            name_left = (TextView) itemView.findViewById(R.id.name_left);
        }
    }

}
