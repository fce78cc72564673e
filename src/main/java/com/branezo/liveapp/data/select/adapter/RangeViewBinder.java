/*
 * Shows one legend entry for each FBLeagueRankingModel.ColorsDTO: a small rounded swatch in the
 * entry's color beside its label. onCreateViewHolder inflates R.layout.item_fbl_score_range, and
 * the Holder binds its two views through ButterKnife. onBindViewHolder then builds the swatch and
 * sets the label.
 */
package com.branezo.liveapp.data.select.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.branezo.liveapp.data.entity.FBLeagueRankingModel;

public class RangeViewBinder extends ItemViewBinder<FBLeagueRankingModel.ColorsDTO, RangeViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fbl_score_range, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull FBLeagueRankingModel.ColorsDTO colorsDTO) {
        // A new GradientDrawable is built on every bind. setCornerRadius takes pixels, so 2f means
        // 2px at any screen density.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(2f);
        // There is no empty check here, so getColor must return a string Color.parseColor accepts,
        // such as #RRGGBB. Otherwise the bind throws IllegalArgumentException.
        gradientDrawable.setColor(Color.parseColor(colorsDTO.getColor()));
        holder.viewColor.setBackground(gradientDrawable);
        holder.tvRangeName.setText(colorsDTO.getLabel());
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_color)
        public View viewColor;
        @BindView(R.id.tv_range_name)
        public TextView tvRangeName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
