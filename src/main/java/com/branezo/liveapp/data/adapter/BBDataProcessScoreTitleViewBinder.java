/*
 * Binds one header item and nests a vertical list of its child matches beneath it. Each
 * UIViewHolder builds its own MultiTypeAdapter in its constructor, registers
 * BBDataProcessScoreChildViewBinder for the child items and attaches a list owned by the holder;
 * tapping a child opens MatchDetailActivity for that match's id. On each bind, initData fills the
 * header with either a plain title or the team names and a score line. It then shows an optional
 * remark, clears and refills the holder's list from the item, and notifies the nested adapter.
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
import com.branezo.liveapp.commom.util.BBUtils;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.data.entity.BBDataProcessTitleRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class BBDataProcessScoreTitleViewBinder extends ItemViewBinder<BBDataProcessTitleRes.DataBean, BBDataProcessScoreTitleViewBinder.UIViewHolder> {

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        /**
         * Owned by this holder and handed to the nested adapter once in the constructor; initData
         * refills this same list in place rather than passing a new one.
         */
        public List<BBDataProcessTitleRes.DataBean.ListBean> matchBeanList = new ArrayList<>();

        public LinearLayout layout_remark;

        public MultiTypeAdapter adapter;
        public RecyclerView recycler_view;

        public TextView remark;
        public TextView score_line;

        public TextView name_away;
        public TextView score_away;

        public TextView score_home;
        public TextView name_home;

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
            // Each holder creates its own adapter and child binder, so nested lists do not share
            // items between rows.
            adapter = new MultiTypeAdapter();
            adapter.register(BBDataProcessTitleRes.DataBean.ListBean.class, new BBDataProcessScoreChildViewBinder(matchBean -> {
                // Starts the detail screen for the tapped child's id from the app's current
                // activity.
                MatchDetailActivity.enterMatchDetailActivity(MyApp.getContext().getCurrentActivity(), matchBean.getId(), 2);
            }));
            recycler_view.setAdapter(adapter);
            adapter.setItems(matchBeanList);
            adapter.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new UIViewHolder(layoutInflater.inflate(R.layout.item_viewbinder_process_data_score_title, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder uiViewHolder, @NonNull BBDataProcessTitleRes.DataBean dataBean) {
        initData(uiViewHolder, dataBean);
    }

    private void initData(UIViewHolder uiViewHolder, BBDataProcessTitleRes.DataBean dataBean) {
        // A non-empty title replaces the matchup. The names are removed, while the scores are made
        // INVISIBLE, so they still hold their width.
        if (StringUtils.isNotNull(dataBean.getTitle())) {
            uiViewHolder.score_line.setText(dataBean.getTitle());

            uiViewHolder.name_home.setVisibility(View.GONE);
            uiViewHolder.name_away.setVisibility(View.GONE);

            uiViewHolder.score_home.setVisibility(View.INVISIBLE);
            uiViewHolder.score_away.setVisibility(View.INVISIBLE);
        } else {
            // name_home shows the away name and name_away the home name, and score_home and
            // score_away below follow the same pairing.
            uiViewHolder.name_home.setText(dataBean.getAwayName());
            uiViewHolder.name_away.setText(dataBean.getHomeName());

            uiViewHolder.name_home.setVisibility(View.VISIBLE);
            uiViewHolder.name_away.setVisibility(View.VISIBLE);

            // Before the start there is no score, so "VS" sits between the names and the score
            // views are hidden but keep their space.
            if (BBUtils.isAllNoStart(dataBean.getState())) {
                /** 未开赛*/
                uiViewHolder.score_line.setText("VS");

                uiViewHolder.score_home.setVisibility(View.INVISIBLE);
                uiViewHolder.score_away.setVisibility(View.INVISIBLE);
            } else {
                uiViewHolder.score_line.setText("-");

                uiViewHolder.score_home.setVisibility(View.VISIBLE);
                uiViewHolder.score_away.setVisibility(View.VISIBLE);

                uiViewHolder.score_home.setText("" + dataBean.getAwayScore());
                uiViewHolder.score_away.setText("" + dataBean.getHomeScore());

                // The larger score gets the time_player colour and the other white; a tie leaves
                // both white. With away 98 and home 95, score_home, which shows the away score,
                // gets the tint. Every branch sets both colours because a recycled row keeps
                // whatever colour it last had.
                if (dataBean.getAwayScore() > dataBean.getHomeScore()) {
                    uiViewHolder.score_home.setTextColor(MyApp.getContext().getResources().getColor(R.color.time_player));
                    uiViewHolder.score_away.setTextColor(MyApp.getContext().getResources().getColor(R.color.white));
                } else if (dataBean.getAwayScore() < dataBean.getHomeScore()) {
                    uiViewHolder.score_home.setTextColor(MyApp.getContext().getResources().getColor(R.color.white));
                    uiViewHolder.score_away.setTextColor(MyApp.getContext().getResources().getColor(R.color.time_player));
                } else {
                    uiViewHolder.score_home.setTextColor(MyApp.getContext().getResources().getColor(R.color.white));
                    uiViewHolder.score_away.setTextColor(MyApp.getContext().getResources().getColor(R.color.white));
                }
            }
        }

        // The remark block is hidden when the item has no remark, so a reused row does not show an
        // earlier item's text.
        if (StringUtils.isNotNull(dataBean.getRemark())) {
            uiViewHolder.layout_remark.setVisibility(View.VISIBLE);
            uiViewHolder.remark.setText(dataBean.getRemark());
        } else {
            uiViewHolder.layout_remark.setVisibility(View.GONE);
        }

        // Clearing first means an item with a null or empty list shows no children instead of the
        // previous row's matches.
        uiViewHolder.matchBeanList.clear();
        if (!Utils.isEmpty(dataBean.getList())) uiViewHolder.matchBeanList.addAll(dataBean.getList());
        uiViewHolder.adapter.notifyDataSetChanged();
    }
}
