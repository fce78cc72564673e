/*
 * Binds a matchup card that shows a home and an away side, a headline score or "VS", an optional
 * remark, and a nested list of the individual matches. initData sets the names first, then decides
 * the score display from the match state, then colours the higher score. It then sets the remark
 * visibility and refills the nested list. Each holder owns its own MultiTypeAdapter and backing
 * list, created once in the constructor. Binding a new item only swaps the list's contents.
 * Tapping a nested match opens MatchDetailActivity for that match's id.
 */
package com.branezo.liveapp.data.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.data.entity.DataProcessOutRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.football.util.FbUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class DataProcessScoreTitleViewBinder extends ItemViewBinder<DataProcessOutRes.DataBean, DataProcessScoreTitleViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_process_data_score_title, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull DataProcessOutRes.DataBean item) {

        initData(holder, item);
    }


    private void initData(UIViewHolder holder, DataProcessOutRes.DataBean item) {

        holder.name_home.setText(item.getHome());
        holder.name_away.setText(item.getAway());

        // Before the match starts, scores are made INVISIBLE rather than GONE, so they keep their
        // space and the "VS" stays in place.
        if (FbUtils.isAllNoStart(item.getState())) {
            holder.score_line.setText("VS");
            holder.score_home.setVisibility(View.INVISIBLE);
            holder.score_away.setVisibility(View.INVISIBLE);
        } else {
            holder.score_line.setText("-");
            holder.score_home.setVisibility(View.VISIBLE);
            holder.score_away.setVisibility(View.VISIBLE);
            holder.score_home.setText(item.getHomeScore() + "");
            holder.score_away.setText(item.getAwayScore() + "");

            // The higher score takes the time_player colour and the other stays white; a draw
            // leaves both white. Example: 2 to 1 colours the home score, and 1 to 1 colours
            // neither.
            if (item.getHomeScore() > item.getAwayScore()) {
                // Both colours are set in every branch so a recycled row never keeps the previous
                // item's highlight.
                holder.score_home.setTextColor(MyApp.getContext().getResources().getColor(R.color.time_player));
                holder.score_away.setTextColor(MyApp.getContext().getResources().getColor(R.color.white));
            } else if (item.getHomeScore() < item.getAwayScore()) {
                holder.score_home.setTextColor(MyApp.getContext().getResources().getColor(R.color.white));
                holder.score_away.setTextColor(MyApp.getContext().getResources().getColor(R.color.time_player));
            } else {
                holder.score_home.setTextColor(MyApp.getContext().getResources().getColor(R.color.white));
                holder.score_away.setTextColor(MyApp.getContext().getResources().getColor(R.color.white));
            }
        }


        // The remark block appears only when StringUtils.isNotNull accepts the remark; otherwise
        // it is hidden.
        if (StringUtils.isNotNull(item.getRemark())) {
            holder.layout_remark.setVisibility(View.VISIBLE);
            holder.remark.setText(item.getRemark());
        } else {
            holder.layout_remark.setVisibility(View.GONE);
        }


        // The nested adapter holds this same list object from the constructor, so the list is
        // cleared and refilled in place. A null or empty matchs list leaves the nested list empty.
        holder.matchBeanList.clear();
        if (item.getMatchs() != null && item.getMatchs().size() != 0) {
            holder.matchBeanList.addAll(item.getMatchs());
        }
        holder.adapter.notifyDataSetChanged();
    }


    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout_remark;
        public TextView remark;
        public TextView score_line;
        public TextView name_away;
        public TextView score_away;
        public TextView score_home;
        public TextView name_home;
        public RecyclerView recycler_view;

        /**
         * Each card has its own adapter and list, so nested rows never share data between cards.
         */
        public MultiTypeAdapter adapter;
        public List<DataProcessOutRes.DataBean.MatchBean> matchBeanList = new ArrayList<>();

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_remark = itemView.findViewById(R.id.layout_remark);
            remark = itemView.findViewById(R.id.remark);

            score_line = itemView.findViewById(R.id.score_line);
            name_away = itemView.findViewById(R.id.name_away);
            score_away = itemView.findViewById(R.id.score_away);
            score_home = itemView.findViewById(R.id.score_home);
            name_home = itemView.findViewById(R.id.name_home);

            recycler_view = itemView.findViewById(R.id.recycler_view);
            RecycleViewUtil.setLinearLayoutVertical(recycler_view);
            adapter = new MultiTypeAdapter();
            // The child binder's click handler starts MatchDetailActivity from the app's current
            // activity, passing the match id and 1.
            adapter.register(DataProcessOutRes.DataBean.MatchBean.class,
                    new DataProcessScoreChildViewBinder(new DataProcessScoreChildViewBinder.OnViewBinderInterface() {
                        @Override
                        public void onItemClick(DataProcessOutRes.DataBean.MatchBean item) {
                            MatchDetailActivity.enterMatchDetailActivity(MyApp.getContext().getCurrentActivity(), item.getId(), 1);
                        }
                    }));
            recycler_view.setAdapter(adapter);
            // The adapter is bound to matchBeanList here, and each later bind mutates that same
            // list.
            adapter.setItems(matchBeanList);
            adapter.notifyDataSetChanged();

        }
    }
}
