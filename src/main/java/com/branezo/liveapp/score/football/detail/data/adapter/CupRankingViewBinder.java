/*
 * Renders a PointsRes card as a titled vertical list of StatisticBean rows. Bind sets the fixed
 * title, refills the holder's own item list from data.statistic and refreshes the inner adapter.
 * The holder creates the adapter once, registers the single row binder and attaches its items
 * list, so later binds only change that list's contents.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.score.football.detail.data.entity.PointsRes;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分: the cup group table, one row a team.
 */
public class CupRankingViewBinder extends ItemViewBinder<PointsRes, CupRankingViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_cup_ranking, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull PointsRes item) {
        holder.tvTitle.setText("杯赛积分");
        holder.items.clear();
        // Both data and its statistic list are checked; if either is missing, the list stays empty
        // and the no-data text appears instead.
        if (item.getData() != null && Utils.isNotEmpty(item.getData().getStatistic())) {
            holder.items.addAll(item.getData().getStatistic());
        }
        holder.tvNoData.setVisibility(holder.items.isEmpty() ? View.VISIBLE : View.GONE);
        holder.adapter.notifyDataSetChanged();
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public RecyclerView recyclerView;
        public TextView tvNoData;
        /**
         * Passed to the adapter once in the constructor; binding clears and refills this same
         * list, which is why notifyDataSetChanged is enough to show new rows.
         */
        public final List<Object> items = new ArrayList<>();
        public final MultiTypeAdapter adapter = new MultiTypeAdapter();

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            tvNoData = itemView.findViewById(R.id.tv_no_data);
            RecycleViewUtil.setLinearLayoutVertical(recyclerView);
            adapter.register(PointsRes.DataBean.StatisticBean.class, new CupRankingChildViewBinder());
            adapter.setItems(items);
            recyclerView.setAdapter(adapter);
        }
    }
}
