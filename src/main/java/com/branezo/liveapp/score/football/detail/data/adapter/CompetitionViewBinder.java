/*
 * Renders one DataCompRes card as a nested vertical list. Each bind rebuilds the holder's item
 * list with a header for the home team, then its matches, then the same for the away team, and
 * refreshes the inner adapter. The inner MultiTypeAdapter picks the row view by item class:
 * HistoryChildHeader, TeamMatchBean or String. The holder owns both the list and the adapter, so
 * binding only changes that list in place.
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
import com.branezo.liveapp.score.TeamMatchBean;
import com.branezo.liveapp.score.football.detail.data.entity.HistoryChildHeader;
import com.branezo.liveapp.score.football.detail.imdl.entity.DataCompRes;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事: the coming matches of both teams, home first, each under its team header.
 */
public class CompetitionViewBinder extends ItemViewBinder<DataCompRes, CompetitionViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_data_competition, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull DataCompRes item) {
        // The holder is recycled across cards, so old rows must go before new ones are added.
        holder.items.clear();
        DataCompRes.DataBean data = item.getData();
        if (data != null) {
            addTeam(holder.items, data.getHomeTeamName(), data.getHomeTeamId(), data.getHomeTeamMatch());
            addTeam(holder.items, data.getAwayTeamName(), data.getAwayTeamId(), data.getAwayTeamMatch());
        }
        // addTeam always adds a header, so the list is empty and the no-data text shows only when
        // data itself is null.
        holder.tvNoData.setVisibility(holder.items.isEmpty() ? View.VISIBLE : View.GONE);
        holder.adapter.notifyDataSetChanged();
    }

    private void addTeam(List<Object> items, String teamName, long teamId, List<TeamMatchBean> matches) {
        HistoryChildHeader header = new HistoryChildHeader();
        header.setName(teamName);
        header.setType(2);
        items.add(header);
        // When Utils.isEmpty(matches) holds, the literal string "noData" becomes one row; the
        // String.class binder draws it, so a header is never left without a row below it.
        if (Utils.isEmpty(matches)) {
            items.add("noData");
            return;
        }
        for (TeamMatchBean match : matches) {
            // Writes this team's id into each TeamMatchBean object, so the change stays on the
            // objects of the item passed in.
            match.setCurAwayTeamId(teamId);
        }
        items.addAll(matches);
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TextView tvNoData;
        public final List<Object> items = new ArrayList<>();
        public final MultiTypeAdapter adapter = new MultiTypeAdapter();

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            tvNoData = itemView.findViewById(R.id.tv_no_data);
            RecycleViewUtil.setLinearLayoutVertical(recyclerView);
            adapter.register(HistoryChildHeader.class, new CompetitionHeaderViewBinder(true));
            adapter.register(TeamMatchBean.class, new CompetitionChildViewBinder(true));
            adapter.register(String.class, new CompetitionNoDataViewBinder());
            adapter.setItems(items);
            recyclerView.setAdapter(adapter);
        }
    }
}
