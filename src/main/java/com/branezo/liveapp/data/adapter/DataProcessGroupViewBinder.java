/*
 * Binds one match row in a list of matches, with a round header that appears only where a new
 * round begins. For each row, initData decides on the header by comparing the item's round with
 * the item before it in the adapter. It then fills the team logos and names and splits the
 * formatted match time into date and time. Finally, it shows either a status label or the
 * full-time and half-time scores, depending on the match state. A click on the row is forwarded to
 * the listener with the bound item.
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
import com.branezo.liveapp.data.entity.DataProcessGroupDetailRes;
import com.branezo.liveapp.score.football.util.FbUtils;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * 按轮次分组的比赛条目
 */
@SuppressLint("SetTextI18n")
public class DataProcessGroupViewBinder extends ItemViewBinder<DataProcessGroupDetailRes.DataBean, DataProcessGroupViewBinder.UIViewHolder> {


    /**
     * Called on every row click without a null check, so a non-null listener must be passed in.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public DataProcessGroupViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    public interface OnViewBinderInterface {
        void onItemClick(DataProcessGroupDetailRes.DataBean item);
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_process_group_data, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull DataProcessGroupDetailRes.DataBean item) {
        initData(holder, item);
        // The listener is set again on every bind so the lambda captures the item now in this
        // recycled row.
        holder.itemView.setOnClickListener(v -> onViewBinderInterface.onItemClick(item));
    }


    private void initData(UIViewHolder holder, DataProcessGroupDetailRes.DataBean item) {
        // Every branch below sets the header's visibility explicitly, because a recycled row may
        // still show a header from its previous item.
        int position = this.getPosition(holder);
        int roundTemp = 0;
        if (position == 0) {  //第一条数据
            // For the first row, the header appears only when cupGroup is 0; any other value hides
            // it.
            if (item.getCupGroup() == 0) {
                holder.groupName.setVisibility(View.VISIBLE);
                holder.groupName.setText("第" + item.getRound() + "轮");
            } else {
                holder.groupName.setVisibility(View.GONE);
            }
        } else {
            // The cast assumes the previous adapter item is also a DataBean, so every item in this
            // adapter must be of that type. Example: rounds 3, 3, 4 show a header on row 0 (if
            // cupGroup is 0), none on row 1, and a header on row 2.
            roundTemp = ((DataProcessGroupDetailRes.DataBean) getAdapter().getItems().get(position - 1)).getRound();
            if (item.getRound() != roundTemp) {
                holder.groupName.setVisibility(View.VISIBLE);
                holder.groupName.setText("第" + item.getRound() + "轮");
            } else {
                holder.groupName.setVisibility(View.GONE);
            }
        }


        ImageUtils.load(MyApp.getContext(), item.getHomeTeamLogo(), R.drawable.icon_team_default, holder.icon_top);
        ImageUtils.load(MyApp.getContext(), item.getAwayTeamLogo(), R.drawable.icon_team_default, holder.icon_bottom);

        String matchTime = DateUtils.long2Date(item.getMatchTime());
        // Characters 0 to 4 go to date and everything after index 5 goes to time, so the character
        // at index 5 is dropped. The formatted string must be at least 6 characters long, or
        // substring throws.
        holder.date.setText(matchTime.substring(0, 5));
        holder.time.setText(matchTime.substring(6));

        holder.name_top.setText(item.getHomeTeamName());
        holder.name_bottom.setText(item.getAwayTeamName());

        // When the state counts as not started, only the status text from CompEnum is shown and
        // both score blocks are hidden. Otherwise the status is hidden and the scores are shown.
        // Both branches set every visibility because rows are recycled.
        if (FbUtils.isAllNoStart(item.getState())) {
            holder.status.setText(CompEnum.getValueByKey(item.getState()));
            holder.status.setVisibility(View.VISIBLE);
            holder.layout_score.setVisibility(View.GONE);
            holder.layout_halfScore.setVisibility(View.GONE);
        } else {
            holder.status.setVisibility(View.GONE);
            holder.layout_score.setVisibility(View.VISIBLE);
            holder.layout_halfScore.setVisibility(View.VISIBLE);
            holder.score_top.setText(item.getHs() + "");
            holder.score_bottom.setText(item.getAs() + "");
            // The half-time score reads home first, for example 1 and 0 give "(1-0)".
            holder.halfScore_bottom.setText("(" + item.getHhs() + "-" + item.getAhs() + ")");
        }
    }


    /**
     * Caches the row's views once per inflation; the three group views toggle together with the
     * status label.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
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
            groupName = itemView.findViewById(R.id.groupName);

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
