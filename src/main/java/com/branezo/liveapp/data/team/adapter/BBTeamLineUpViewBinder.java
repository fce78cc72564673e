/*
 * Shows one player per row in a team lineup list, for a MultiType adapter. onCreateViewHolder
 * inflates the row layout, and the Holder's constructor fills its view fields through ButterKnife.
 * onBindViewHolder then copies the avatar, name and points of a BBTeamSurveyModel.PlayersDTO into
 * those fields.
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
import com.branezo.liveapp.data.entity.BBTeamSurveyModel;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * 球队阵容之球队数据
 */
public class BBTeamLineUpViewBinder extends ItemViewBinder<BBTeamSurveyModel.PlayersDTO, BBTeamLineUpViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bb_team_line_up, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, BBTeamSurveyModel.PlayersDTO item) {
       // The default head drawable is passed for when the player logo cannot be shown.
       ImageUtils.loadImage(holder.ivPlayerHeader,item.getPlayerLogo(), R.drawable.ic_user_head_default);
       holder.yvPlayerName.setText(item.getPlayerName());
       // String concatenation turns the points value into text, so a null value shows as "null得分".
       holder.tvPlayerAvgScore.setText(item.getPoints()+"得分");
       // The rank text is the same fixed string for every item and does not read any field of
       // item.
       holder.tvRankNum.setText("联盟第-");
    }

    /**
     * Holder is an inner, non-static class, so each instance is tied to the binder that created it
     * in onCreateViewHolder.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_player_header)
        public ImageView ivPlayerHeader;
        @BindView(R.id.tv_player_name)
        public TextView yvPlayerName;
        @BindView(R.id.tv_player_avg_score)
        public TextView tvPlayerAvgScore;
        @BindView(R.id.tv_rank_num)
        public TextView tvRankNum;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
