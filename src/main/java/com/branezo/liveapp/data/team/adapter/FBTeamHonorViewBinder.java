/*
 * Renders one honor entry of a football team overview as a list row with a logo, the honor's
 * Chinese name and a count followed by 次. onCreateViewHolder inflates item_fb_team_honor and wraps
 * it in a Holder that binds its three views. onBindViewHolder then fills those views from a
 * HonorsDTO.
 */
package com.branezo.liveapp.data.team.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.FBTeamOverviewModel;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * 足球 球队荣誉
 */
public class FBTeamHonorViewBinder extends ItemViewBinder<FBTeamOverviewModel.HonorsDTO, FBTeamHonorViewBinder.Holder> {


    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_team_logo)
        public ImageView ivTeamLogo;
        @BindView(R.id.tv_honor_name)
        public TextView tvHonorName;
        @BindView(R.id.tv_honor_times)
        public TextView tvHonorTimes;

        /**
         * ButterKnife.bind fills the three public view fields, so they can be used only after this
         * constructor returns.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_fb_team_honor, parent, false);
        return new Holder(v);
    }

    /**
     * Loads the logo with default_logo_home_team passed as the drawable argument, sets the name,
     * and shows the count with 次 appended: for example, an honorNum of 3 shows "3次".
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, FBTeamOverviewModel.HonorsDTO model) {

        // 荣誉logo
        ImageUtils.loadImage(holder.ivTeamLogo, model.getLogo(), R.drawable.default_logo_home_team);

        // 名称
        holder.tvHonorName.setText(model.getNameZh());
        // 次数
        holder.tvHonorTimes.setText((model.getHonorNum() + "次"));
    }
}
