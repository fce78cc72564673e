/*
 * Renders AiGoalsModel items in a MultiType list. Whether the item has a name decides what a row
 * shows: a name label, or a data block of percent and goal score. In data mode, winType 1 marks
 * the winning entry with the reward icon and red text.
 */
package com.branezo.liveapp.competition.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.competition.entity.AiGoalsModel;
import com.branezo.liveapp.utils.ResourceUtils;

public class AiGoalsViewBinder extends ItemViewBinder<AiGoalsModel, AiGoalsViewBinder.Holder> {
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_ai_model_goals, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, AiGoalsModel item) {
        // Rows are recycled, so each branch sets the visibility of the label, the data block and
        // the reward icon rather than relying on layout defaults.
        if (TextUtils.isEmpty(item.getName())) {
            holder.tvAiGoal.setVisibility(View.GONE);
            holder.llData.setVisibility(View.VISIBLE);
            //赢得比分
            if (item.getWinType() == 1) {
                holder.ivWinReward.setVisibility(View.VISIBLE);
                holder.tvPercent.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
                holder.tvGoalScore.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
            } else {
                holder.ivWinReward.setVisibility(View.GONE);
                holder.tvPercent.setTextColor(ResourceUtils.getColorById(R.color.c_555555));
                holder.tvGoalScore.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            }
        } else {
            holder.tvAiGoal.setVisibility(View.VISIBLE);
            holder.ivWinReward.setVisibility(View.GONE);
            holder.llData.setVisibility(View.GONE);
            holder.tvAiGoal.setText(item.getName());
        }
        // Set in both modes; in name mode the data block is hidden, so these texts show only once
        // the row is rebound as data.
        holder.tvPercent.setText(item.getPercent());
        holder.tvGoalScore.setText(item.getGoals());
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ai_goal)
        public TextView tvAiGoal;
        @BindView(R.id.iv_win_reward)
        public ImageView ivWinReward;
        @BindView(R.id.ll_data_ai)
        public LinearLayout llData;
        @BindView(R.id.tv_percent)
        public TextView tvPercent;
        @BindView(R.id.tv_goal_score)
        public TextView tvGoalScore;
        /**
         * ButterKnife fills the annotated fields from root through
         * AiGoalsViewBinder$Holder_ViewBinding.
         */
        public Holder(@NonNull View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
