/*
 * Binds one match row in the nested list under a matchup card. The layout and filling are the same
 * as a round-grouped match row, but there is no round header. initData loads both team logos,
 * splits the formatted match time into date and time, and sets the team names. It then shows
 * either a status label or the scores, depending on the match state. A click on the row passes the
 * bound match to the listener.
 */
package com.branezo.liveapp.data.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.CompEnum;
import com.branezo.liveapp.data.entity.DataProcessOutRes;
import com.branezo.liveapp.score.football.util.FbUtils;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * 对阵分组下的子比赛条目
 */
@SuppressLint("SetTextI18n")
public class DataProcessScoreChildViewBinder extends ItemViewBinder<DataProcessOutRes.DataBean.MatchBean, DataProcessScoreChildViewBinder.UIViewHolder> {


    /**
     * Called on each row click without a null check, so the listener passed to the constructor
     * must be non-null.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public DataProcessScoreChildViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    public interface OnViewBinderInterface {
        void onItemClick(DataProcessOutRes.DataBean.MatchBean item);
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_process_data_score_child, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull DataProcessOutRes.DataBean.MatchBean item) {
        initData(holder, item);
        // The listener is set again on every bind so the lambda captures the match now in this
        // recycled row.
        holder.itemView.setOnClickListener(v -> onViewBinderInterface.onItemClick(item));
    }


    private void initData(UIViewHolder holder, DataProcessOutRes.DataBean.MatchBean item) {

        // Both logos use icon_team_default as the default drawable. Home is placed in the top slot
        // and away in the bottom slot.
        ImageUtils.load(MyApp.getContext(), item.getHomeTeamLogo(), R.drawable.icon_team_default, holder.icon_top);
        ImageUtils.load(MyApp.getContext(), item.getAwayTeamLogo(), R.drawable.icon_team_default, holder.icon_bottom);

        String matchTime = DateUtils.long2Date(item.getMatchTime());
        // The date takes characters 0 to 4 and the time takes everything from index 6, so index 5
        // is skipped. A formatted string shorter than 6 characters makes substring throw.
        holder.date.setText(matchTime.substring(0, 5));
        holder.time.setText(matchTime.substring(6));

        holder.name_top.setText(item.getHomeTeamName());
        holder.name_bottom.setText(item.getAwayTeamName());

        // If FbUtils.isAllNoStart is true for the state, the status text from CompEnum replaces
        // both score blocks. Otherwise the status is hidden and the scores appear. Both paths set
        // all three visibilities so a recycled row never keeps its old state.
        if (FbUtils.isAllNoStart(item.getState())) {
            holder.status.setText(CompEnum.getValueByKey(item.getState()));
            holder.status.setVisibility(View.VISIBLE);
            holder.layout_score.setVisibility(View.GONE);
            holder.layout_halfScore.setVisibility(View.GONE);
        } else {
            holder.status.setVisibility(View.GONE);
            holder.layout_score.setVisibility(View.VISIBLE);
            holder.layout_halfScore.setVisibility(View.VISIBLE);
            // Scores are ints turned into text by appending an empty string.
            holder.score_top.setText(item.getHs() + "");
            holder.score_bottom.setText(item.getAs() + "");
            // Half-time is shown as home then away, so 2 and 1 become "(2-1)".
            holder.halfScore_bottom.setText("(" + item.getHhs() + "-" + item.getAhs() + ")");
        }

    }


    /**
     * Holds the row's views, found once when the row is inflated.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout_score;
        public LinearLayout layout_halfScore;
        public ImageView icon_top;
        public ImageView icon_bottom;
        public TextView date;
        public TextView time;
        public TextView name_top;
        public TextView name_bottom;
        public TextView status;
        public TextView score_top;
        public TextView score_bottom;
        public TextView halfScore_top;
        public TextView halfScore_bottom;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);

            layout_score = itemView.findViewById(R.id.layout_score);
            layout_halfScore = itemView.findViewById(R.id.layout_halfScore);

            icon_top = itemView.findViewById(R.id.icon_top);
            icon_bottom = itemView.findViewById(R.id.icon_bottom);
            date = itemView.findViewById(R.id.date);
            time = itemView.findViewById(R.id.time);
            name_top = itemView.findViewById(R.id.name_top);
            name_bottom = itemView.findViewById(R.id.name_bottom);
            status = itemView.findViewById(R.id.status);
            score_top = itemView.findViewById(R.id.score_top);
            score_bottom = itemView.findViewById(R.id.score_bottom);
            halfScore_top = itemView.findViewById(R.id.halfScore_top);
            halfScore_bottom = itemView.findViewById(R.id.halfScore_bottom);
        }
    }
}
